/*
 * Reads a text appearance style into fields once, in the constructor, and turns it into a typeface
 * and TextPaint settings. typeface and fontLoaded are the shared state. When the font resource is
 * already cached, loadFont fills typeface at once. Otherwise fetchFont first sets a fallback from
 * ensureTypeface and then asks ResourcesCompat with a callback that stores the result. Once
 * fontLoaded is true, both loaders reuse typeface. updateDrawState applies font, size, color and
 * shadow to a paint in one call.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {
  /**
   * 0 when neither font family attribute names a resource; canLoadFontSync and fetchFont treat 0
   * as nothing to load.
   */
  public final int fontResId;
  public final int textStyle;
  public final float letterSpacing;
  
  public final String fontFamily;
  
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final boolean hasLetterSpacing;
  
  /**
   * Set after a success and after every failure path, so a font is never requested twice.
   */
  public boolean fontLoaded;
  
  public final ColorStateList textColor;
  /**
   * getDimension gives pixels, and 0 when the attribute is absent.
   */
  public float textSize;
  
  public Typeface typeface;
  /**
   * Defaults to 1, which ensureTypeface maps to SANS_SERIF.
   */
  public final int typefaceIndex;
  
  public TextAppearance(Context context, int id) {
    this.fontLoaded = false;
    
    // Two styled arrays are read in turn, and each is recycled before the next is obtained.
    TypedArray t = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
    this.textSize = t.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
    this.textColor = TypedArrayResources.getColorStateList(context, t, R.styleable.TextAppearance_android_textColor);
    TypedArrayResources.getColorStateList(context, t, R.styleable.TextAppearance_android_textColorHint);
    TypedArrayResources.getColorStateList(context, t, R.styleable.TextAppearance_android_textColorLink);
    this.textStyle = t.getInt(R.styleable.TextAppearance_android_textStyle, 0);
    this.typefaceIndex = t.getInt(R.styleable.TextAppearance_android_typeface, 1);
    // Prefer the app's fontFamily attribute, fall back to android:fontFamily
    int fontFamilyId = R.styleable.TextAppearance_fontFamily;
    if (!t.hasValue(R.styleable.TextAppearance_fontFamily)) {
      fontFamilyId = R.styleable.TextAppearance_android_fontFamily;
    }
    this.fontResId = t.getResourceId(fontFamilyId, 0);
    this.fontFamily = t.getString(fontFamilyId);
    t.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
    this.shadowColor = TypedArrayResources.getColorStateList(context, t, R.styleable.TextAppearance_android_shadowColor);
    this.shadowDx = t.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
    this.shadowDy = t.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
    this.shadowRadius = t.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
    t.recycle();
    t = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
    // Lets applyTypefaceToPaint set letter spacing only when the style gives one, instead of
    // writing the 0 default.
    this.hasLetterSpacing = t.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
    this.letterSpacing = t.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0F);
    t.recycle();
  }
  
  /**
   * With a restricted context, or when any exception is caught, the font step is skipped and
   * ensureTypeface supplies the fallback; fontLoaded ends true either way.
   */
  public final Typeface loadFont(Context context) {
    if (this.fontLoaded)
      return this.typeface; 
    if (!context.isRestricted())
      try {
        this.typeface = ResourcesCompat.getFont(context, this.fontResId, new TypedValue(), Typeface.NORMAL, null);
        // The loaded font is re-created with textStyle so the style's bold or italic is requested
        // on it.
        if (this.typeface != null)
          this.typeface = Typeface.create(this.typeface, this.textStyle); 
      } catch (UnsupportedOperationException unsupportedOperationException) {
      
      } catch (Resources.NotFoundException ex) {
      
      } catch (Exception e) {
        Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
      }  
    ensureTypeface();
    this.fontLoaded = true;
    return this.typeface;
  }
  
  public final void fetchFont(Context context, final TextAppearanceFontCallback callback) {
    // A cached font is used at once. Otherwise a fallback is set so typeface is usable before the
    // asynchronous result.
    if (canLoadFontSync(context)) {
      loadFont(context);
    } else {
      ensureTypeface();
    } 
    if (this.fontResId == 0)
      this.fontLoaded = true; 
    if (this.fontLoaded) {
      // true marks a result produced during this call rather than through fontCallback.
      callback.onFontRetrieved(this.typeface, true);
      return;
    } 
    try {
      ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
          @Override
          public final void onFontRetrievalFailed(int reason) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(reason);
          }
          
          @Override
          public final void onFontRetrieved(Typeface typeface) {
            // The fetched font is restyled with textStyle before it is stored and forwarded; false
            // marks an asynchronous result.
            TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
            TextAppearance.this.fontLoaded = true;
            callback.onFontRetrieved(TextAppearance.this.typeface, false);
          }
        };
      if (context.isRestricted()) {
        // A restricted context is reported as a security violation instead of loading.
        fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
        return;
      } 
      // Passing fontCallback makes ResourcesCompat report success or failure to it.
      ResourcesCompat.getFont(context, this.fontResId, new TypedValue(), Typeface.NORMAL, fontCallback);
    } catch (Resources.NotFoundException ex) {
      // A missing resource is reported as font not found and other errors as a load error. Both
      // mark the font loaded so it is not retried.
      this.fontLoaded = true;
      callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
      this.fontLoaded = true;
      callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    } 
  }
  
  public final void applyFontToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
    // A cached font gives the paint its final typeface at once. Otherwise the paint gets the
    // fallback now, and the wrapper re-applies it when fetchFont delivers.
    if (canLoadFontSync(context)) {
      applyTypefaceToPaint(textPaint, loadFont(context));
    } else {
      ensureTypeface();
      applyTypefaceToPaint(textPaint, this.typeface);
      fetchFont(context, new TextAppearanceCallbackWrapper(this, textPaint, callback));
    } 
  }
  
  /**
   * Fallback order is an existing typeface, then the family name, then the built-in family picked
   * by typefaceIndex. For example, index 3 with no family gives MONOSPACE in textStyle.
   */
  public final void ensureTypeface() {
    Typeface typeface = this.typeface;
    if (typeface == null && this.fontFamily != null)
      this.typeface = Typeface.create(this.fontFamily, this.textStyle); 
    if (this.typeface == null) {
      // Fall back to a built-in family chosen by the typeface index
      switch (this.typefaceIndex) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      } 
      this.typeface = Typeface.create(typeface, this.textStyle);
    } 
  }
  
  public final boolean canLoadFontSync(Context context) {
    int id = this.fontResId;
    boolean z = true;
    // fontResId 0 gives false without a cache lookup; a non-zero id also needs an unrestricted
    // context and a cached font.
    if (id == 0 || context.isRestricted())
      z = false; 
    return (z && ResourcesCompat.getCachedFont(context, id) != null);
  }
  
  public final void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
    applyFontToPaint(context, textPaint, callback);
    // Each color is picked for the paint's drawableState, with the list's default color for
    // unmatched states.
    ColorStateList colorStateList = this.textColor;
    // When no text color is set, the default is opaque black. The shadow default is fully
    // transparent.
    textPaint.setColor((colorStateList != null) ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
    colorStateList = this.shadowColor;
    textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, (colorStateList != null) ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.TRANSPARENT);
  }
  
  public final void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
    textPaint.setTypeface(typeface);
    // Style bits requested but not provided by the typeface are faked
    int fakeStyle = this.textStyle & ~typeface.getStyle();
    textPaint.setFakeBoldText(((fakeStyle & Typeface.BOLD) != 0));
    textPaint.setTextSkewX(((fakeStyle & Typeface.ITALIC) != 0) ? -0.25F : 0.0F);
    textPaint.setTextSize(this.textSize);
    if (this.hasLetterSpacing)
      textPaint.setLetterSpacing(this.letterSpacing); 
  }
}
