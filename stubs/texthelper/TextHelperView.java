// Stand-in for a text helper's internals (the view that owns the helper), named as
// app.textappearance calls it: helper is its helper.
package texthelper;

import app.textappearance.ApplyTypefaceCallback;

public final class TextHelperView implements ApplyTypefaceCallback.TypefaceTarget {
    public final TextHelper helper;

    public TextHelperView(TextHelper helper) {
        this.helper = helper;
    }
}
