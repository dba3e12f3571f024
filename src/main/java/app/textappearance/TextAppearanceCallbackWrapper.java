package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a loaded font to the paint, then forwards the result. Failures are forwarded unchanged.
 */
public final class TextAppearanceCallbackWrapper extends androidx.activity.result.c {
  public final androidx.activity.result.c callback;
  public final TextPaint paint;
  public final TextAppearance textAppearance;

  public TextAppearanceCallbackWrapper(TextAppearance textAppearance, TextPaint paint, androidx.activity.result.c callback) {
    this.textAppearance = textAppearance;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public final void h(int reason) {
    this.callback.h(reason);
  }

  @Override
  public final void i(Typeface typeface, boolean fontResolvedSynchronously) {
    // The paint is updated before the wrapped callback runs, so that callback sees the new
    // typeface.
    this.textAppearance.applyTypefaceToPaint(this.paint, typeface);
    this.callback.i(typeface, fontResolvedSynchronously);
  }
}
