package app.shape;

import android.graphics.Path;

/**
 * Records the outline of a shape's edge or corner, from its start point to its end point.
 */
public final class ShapePath {
    public final Path path = new Path();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float angle;

    public void reset(float x, float y, float angle) {
        path.reset();
        path.moveTo(x, y);
        startX = endX = x;
        startY = endY = y;
        this.angle = angle;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
