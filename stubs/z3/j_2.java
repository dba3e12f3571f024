// Stand-in for a language runtime's map helper: J is one map plus another.
package z3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j_2 {
    public static <K, V> Map<K, V> J(Map<K, V> map, Map<K, V> more) {
        Map<K, V> sum = new LinkedHashMap<>(map);
        sum.putAll(more);
        return sum;
    }
}
