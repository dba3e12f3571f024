// Stand-in for a text helper's internals, named as app.textappearance calls it: typeface its
// typeface, pendingCallback its pending font callback; applyTypeface() applies the typeface to the
// paint it holds.
package texthelper;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.textappearance.ApplyTypefaceCallback;

public final class TextHelper {
    public final TextPaint paint;
    public Typeface typeface;
    public ApplyTypefaceCallback pendingCallback;

    public TextHelper(TextPaint paint) {
        this.paint = paint;
    }

    public void applyTypeface() {
        paint.setTypeface(typeface);
    }
}
