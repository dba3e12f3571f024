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
    public float startAngle;
    public float sweepAngle;

    /** Starts again at (0, startY); the two angles are those of the edge's shadow. */
    public void reset(float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(0f, startY);
        // The start stays at x 0 for every edge, and only lineTo moves the end.
        startX = endX = 0f;
        this.startY = endY = startY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /**
     * Moves only the end point; the start point stays where reset put it.
     */
    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
