/*
 * Wraps a caller's font callback so that a fetched typeface is first applied to one TextPaint
 * through its TextAppearance and then forwarded. Failures pass straight through, leaving the paint
 * with the typeface it already had.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceCallbackWrapper extends TextAppearanceFontCallback {
  public final TextAppearanceFontCallback callback;
  public final TextPaint paint;
  public final TextAppearance textAppearance;

  public TextAppearanceCallbackWrapper(TextAppearance textAppearance, TextPaint paint, TextAppearanceFontCallback callback) {
    this.textAppearance = textAppearance;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    this.callback.onFontRetrievalFailed(reason);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    // The paint is updated first, so the caller's onFontRetrieved already sees the new typeface on
    // it.
    this.textAppearance.applyTypefaceToPaint(this.paint, typeface);
    this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
  }
}
