package app.shape;

import android.graphics.RectF;

/**
 * Size of a shape's corner for the given bounds.
 */
public interface CornerSize {
    /**
     * An implementation may ignore the bounds; the tests use a fixed size of 4.
     */
    float getCornerSize(RectF rectF);
}
