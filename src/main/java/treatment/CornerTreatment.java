package treatment;

import app.shape.ShapePath;

/**
 * Base of the corner treatments: draws a corner into a ShapePath.
 */
public abstract class CornerTreatment {
    /**
     * An implementation writes into the ShapePath it is given rather than returning a new one.
     */
    public abstract void getCornerPath(ShapePath shapePath, float angle, float maxInverseTransformY);
}
