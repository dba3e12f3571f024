// Stand-in for a text helper's internals (the view that owns the helper), named as
// app.textappearance calls it: a is its helper.
package w1;

import app.textappearance.ApplyTypefaceCallback;

public final class b_2 implements ApplyTypefaceCallback.TypefaceTarget {
    public final c a;

    public b_2(c helper) {
        a = helper;
    }
}
