/*
 * Checks text appearance under Robolectric: how a style is applied to a TextPaint, how its font
 * family is read, how ApplyTypefaceCallback hands typefaces to a TextHelper, and what
 * TypedArrayResources returns for colors, drawables and font scale.
 */
package app.textappearance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import texthelper.TextHelper;
import texthelper.TextHelperView;

public class TextAppearanceTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Typeface> retrieved = new ArrayList<>();
    /**
     * Collects every typeface delivered and fails the test on any retrieval failure, so a test
     * using it also asserts that loading did not fail.
     */
    private final TextAppearanceFontCallback recording = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean sync) {
            retrieved.add(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            fail();
        }
    };

    @Test
    public void styleIsAppliedToThePaintWithTheFallbackTypefaceByIndex() {
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_Intermittenti_Shadowed);
        TextPaint paint = new TextPaint();
        appearance.updateDrawState(context, paint, recording);
        // The expected typeface is the fallback, bold monospace.
        Typeface expected = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
        assertEquals(expected, paint.getTypeface());
        // The callback must fire exactly once for one updateDrawState.
        assertEquals(1, retrieved.size());
        // The size is expected in scaled pixels: 18 times scaledDensity, so 36 at a scaledDensity
        // of 2.
        assertEquals(18f * context.getResources().getDisplayMetrics().scaledDensity, paint.getTextSize(), 0.01f);
        assertEquals(context.getColor(R.color.colorPrimary), paint.getColor());
        assertEquals(0.1f, paint.getLetterSpacing(), 1e-6f);
        assertEquals(3f, shadowOf(paint).getShadowRadius(), 0f);
        assertEquals(1.5f, shadowOf(paint).getShadowDx(), 0f);
        assertEquals(0x80000000, shadowOf(paint).getShadowColor());
        // The bold comes from the typeface itself, so no fake bold is expected.
        assertFalse(paint.isFakeBoldText());
    }

    @Test
    public void theAppFontFamilyOfAStyleIsTheFamilyOnThePaint() {
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_Intermittenti_Serif);
        assertEquals("serif", appearance.fontFamily);
        TextPaint paint = new TextPaint();
        appearance.updateDrawState(context, paint, recording);
        // The family name with NORMAL style must reach the paint instead of the sans-serif
        // default.
        assertEquals(Typeface.create("serif", Typeface.NORMAL), paint.getTypeface());
        assertNotEquals(Typeface.SANS_SERIF, paint.getTypeface());
    }

    @Test
    public void applyTypefaceCallbackAppliesANewTypefaceOnceUntilSuppressed() {
        TextHelper helper = new TextHelper(new TextPaint());
        // This earlier callback has no view; it only serves as the helper's pending request.
        ApplyTypefaceCallback pending = new ApplyTypefaceCallback(null, Typeface.DEFAULT);
        helper.pendingCallback = pending;
        ApplyTypefaceCallback callback = new ApplyTypefaceCallback(new TextHelperView(helper), Typeface.SERIF);
        // A failure applies the callback's own fallback, SERIF, to the paint and marks the
        // helper's pending callback suppressed.
        callback.onFontRetrievalFailed(1);
        assertSame(Typeface.SERIF, helper.paint.getTypeface());
        assertTrue(pending.suppressed);
        // A retrieved typeface replaces the helper's typeface and, as the last check shows, the
        // paint's too.
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.typeface);
        // Once the callback is suppressed, further results are ignored and the paint keeps
        // MONOSPACE.
        callback.suppressed = true;
        callback.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertSame(Typeface.MONOSPACE, helper.paint.getTypeface());
    }

    @Test
    public void typedArrayResourcesPreferTheResourceAndLargeFontsStartAt1_3() {
        TypedArray array = context.obtainStyledAttributes(R.style.TextAppearance_Intermittenti_Shadowed,
                com.google.android.material.R.styleable.TextAppearance);
        // Index 3 resolves through the color resource and matches colorPrimary; index 4 gives the
        // fixed color listed.
        assertEquals(context.getColor(R.color.colorPrimary),
                TypedArrayResources.getColorStateList(context, array, 3).getDefaultColor());
        assertEquals(0xFFC62828, TypedArrayResources.getColorStateList(context, array, 4).getDefaultColor());
        // Each TypedArray is recycled before the next one is obtained.
        array.recycle();
        array = context.obtainStyledAttributes(R.style.TextAppearance_Intermittenti_Shadowed,
                com.google.android.material.R.styleable.MaterialTextAppearance);
        // An attribute the style does not set yields null for both lookups.
        assertNull(TypedArrayResources.getColorStateList(context, array, 2));
        assertNull(TypedArrayResources.getDrawableFromArray(context, array, 2));
        array.recycle();

        // A font scale of 1.3 counts as large and 1.15 does not.
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(TypedArrayResources.isFontScaleLarge(context));
        RuntimeEnvironment.setFontScale(1.15f);
        assertFalse(TypedArrayResources.isFontScaleLarge(context));
    }
}
