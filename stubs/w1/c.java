// Stand-in for a text helper's internals, named as app.textappearance calls it: s its typeface, v
// its pending font callback; k() applies the typeface to the paint it holds.
package w1;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.textappearance.ApplyTypefaceCallback;

public final class c {
    public final TextPaint paint;
    public Typeface s;
    public ApplyTypefaceCallback v;

    public c(TextPaint paint) {
        this.paint = paint;
    }

    public void k() {
        paint.setTypeface(s);
    }
}
