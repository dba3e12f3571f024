/*
 * Traces a corner for CornerTreatment by resetting the shape path and then drawing one straight
 * line from it.
 */
package app.shape;

import treatment.CornerTreatment;

public final class ArcEdgeTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float angle, float maxInverseTransformY) {
        shapePath.reset(maxInverseTransformY * angle, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so this is lineTo(maxInverseTransformY * angle, 0); for
        // example 8 * 0.5 gives (4, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * maxInverseTransformY * angle), (float) (Math.sin(Math.toRadians(0.0f)) * maxInverseTransformY * angle));
    }
}
