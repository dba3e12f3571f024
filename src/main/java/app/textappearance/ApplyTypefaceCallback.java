package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Applies a loaded typeface to the target's helper. It does nothing once suppressed is set.
 */
public final class ApplyTypefaceCallback extends TextAppearanceFontCallback {
  public final TypefaceTarget target;
  public boolean suppressed;
  public final Typeface typeface;

  public interface TypefaceTarget {}

  public ApplyTypefaceCallback(TypefaceTarget target, Typeface typeface) {
    this.typeface = typeface;
    this.target = target;
  }

  public final void applyFont(Typeface typeface) {
    if (!suppressed) {
      // target must be a w1.b_2, otherwise the cast throws ClassCastException.
      w1.c helper = ((w1.b_2)target).a;
      
      // Any pending callback on the helper must no longer apply its font
      if(helper.v != null){
        helper.v.suppressed = true;
      }
      
      // The helper is only updated and refreshed when the typeface actually changes.
      if (helper.s != typeface) {
        helper.s = typeface;
        helper.k();
      }
    }
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    // On failure, the typeface given at construction is applied instead.
    applyFont(typeface);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean loadedFromCache) {
    applyFont(typeface);
  }
}
