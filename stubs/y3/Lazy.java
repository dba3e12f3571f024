// Stand-in for a language runtime's lazy value, named by what it does; a() computes it once.
package y3;

import java.util.function.Supplier;

public final class Lazy<T> {
    private Supplier<T> initializer;
    private T value;

    public Lazy(Supplier<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T a() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
