/*
 * Takes the result of a font load and writes it into the TextHelper of the target view, then
 * re-applies that helper's typeface. Success applies the fetched typeface, and failure applies the
 * one given at construction. Before applying, the helper's pendingCallback is marked suppressed,
 * so that callback ignores any result it gets afterwards.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import texthelper.TextHelper;
import texthelper.TextHelperView;

public final class ApplyTypefaceCallback extends TextAppearanceFontCallback {
  public final TypefaceTarget target;
  /**
   * Once true, applyFont returns without touching the helper. Another callback sets it through a
   * helper's pendingCallback.
   */
  public boolean suppressed;
  public final Typeface typeface;

  public interface TypefaceTarget {}

  public ApplyTypefaceCallback(TypefaceTarget target, Typeface typeface) {
    this.typeface = typeface;
    this.target = target;
  }

  public final void applyFont(Typeface typeface) {
    if (!suppressed) {
      // target must be a TextHelperView, otherwise the cast throws ClassCastException.
      TextHelper helper = ((TextHelperView)target).helper;
      
      // Any pending callback on the helper must no longer apply its font
      if(helper.pendingCallback != null){
        helper.pendingCallback.suppressed = true;
      }
      
      // This is an identity comparison: applyTypeface runs only when a different Typeface object
      // arrives.
      if (helper.typeface != typeface) {
        helper.typeface = typeface;
        helper.applyTypeface();
      }
    }
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    applyFont(typeface);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean loadedFromCache) {
    applyFont(typeface);
  }
}
