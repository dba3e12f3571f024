/*
 * Adds a fixed offset to another CornerSize's result, clamps the sum at zero, and compares by the
 * wrapped size and offset.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize inner) {
        // Nested offsets are merged into a single wrapper
        while (inner instanceof OffsetCornerSize) {
            OffsetCornerSize offsetSize = (OffsetCornerSize) inner;
            // Wrapping OffsetCornerSize(2, X) with offset 3 stores inner X and offset 5.
            offset += offsetSize.offset;
            inner = offsetSize.inner;
        }
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Clamping applies once to the merged sum: inner 4 with offsets -6 then +3 gives 1, not 3.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        if (!this.inner.equals(offsetCornerSize.inner) || this.offset != offsetCornerSize.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
