/*
 * Static helpers that read colors and drawables from styled attribute arrays. Each tries an
 * AppCompatResources lookup by resource id before the array's own value. A separate check reports
 * a large system font scale.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class TypedArrayResources {
  /**
   * A resource reference is resolved through AppCompatResources first. The array's own value is used when
   * there is no resource id or that lookup gives null.
   */
  public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
    if (a.hasValue(index)) {
        int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
          ColorStateList originalColorStateList = AppCompatResources.getColorStateList(context, resourceId);
          if (originalColorStateList != null) {
              return originalColorStateList;
          }
      }
    }
    // Reached when the attribute is absent, holds an inline color (resource id 0), or the lookup
    // gives null.
    return a.getColorStateList(index);
  }

  /**
   * Same rule as getColorStateList, for the TintTypedArray wrapper.
   */
  public static ColorStateList getColorStateListCompat(Context context, TintTypedArray a, int index) {
    if (a.hasValue(index)) {
      int resourceId = a.getResourceId(index, 0);
      if (resourceId != 0) {
          ColorStateList originalColorStateList = AppCompatResources.getColorStateList(context, resourceId);
          if (originalColorStateList != null) {
              return originalColorStateList;
          }
      }
    }
    return a.getColorStateList(index);
  }

  public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int id) {
     Drawable drawableResourceIfExists = null;
     if (typedArray.hasValue(id)) {
      int resourceId = typedArray.getResourceId(id, 0);
       if (resourceId != 0) {
         drawableResourceIfExists = AppCompatResources.getDrawable(context, resourceId);
       }

       // Inside the hasValue block, so a null lookup still falls through to the array's own
       // drawable.
       if (drawableResourceIfExists != null) {
         return drawableResourceIfExists;
       }
    }
    // Also the result when the attribute is absent, which makes typedArray.getDrawable return
    // null.
    drawableResourceIfExists = typedArray.getDrawable(id);
    return drawableResourceIfExists;
  }

  /**
   * True when the system font scale is at least 1.3: a scale of 1.3 gives true and 1.15 gives
   * false.
   */
  public static boolean isFontScaleLarge(Context context) {
    float fontScale = context.getResources().getConfiguration().fontScale;
    return fontScale >= 1.3F;
  }
}
