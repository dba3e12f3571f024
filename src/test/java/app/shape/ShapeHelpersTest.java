/*
 * Checks small helpers under Robolectric: offset corner sizes, the session executor factory with
 * its stack-trace helpers, and the arc edge treatment.
 */
package app.shape;

import static org.junit.Assert.*;

import android.graphics.RectF;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.LogoutCallback;
import session.TaskHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShapeHelpersTest {
    private final CornerSize four = rect -> 4f;

    @Test
    public void offsetCornerSizeFlattensClampsAndCompares() {
        // The nested offset is flattened: inner becomes four and offset becomes 2+3 = 5, giving
        // 4+5 = 9 for any bounds.
        OffsetCornerSize nested = new OffsetCornerSize(2f, new OffsetCornerSize(3f, four));
        assertSame(four, nested.inner);
        assertEquals(5f, nested.offset, 0f);
        assertEquals(9f, nested.getCornerSize(new RectF()), 0f);
        // -6 + 4 = -2 is clamped to 0.
        assertEquals(0f, new OffsetCornerSize(-6f, four).getCornerSize(new RectF()), 0f);
        // Equality and hashCode follow offset and inner, so the flattened form equals one built
        // directly with 5.
        assertEquals(new OffsetCornerSize(5f, four), nested);
        assertEquals(new OffsetCornerSize(5f, four).hashCode(), nested.hashCode());
        assertNotEquals(new OffsetCornerSize(4f, four), nested);
    }

    @Test
    public void executorFactoryBuildsEachType() throws Exception {
        // The int picks what get() builds; 7 gives an executor whose threads carry the name that
        // ExecutorThreadFactory gives them.
        assertTrue(new ExecutorFactory(1).get() instanceof TaskHandler);
        assertTrue(new ExecutorFactory(2).get() instanceof LogoutCallback);
        ExecutorService executor = (ExecutorService) new ExecutorFactory(7).get();
        assertEquals("session-executor", executor.submit(() -> Thread.currentThread().getName()).get());
        executor.shutdown();
    }

    @Test
    public void trimStackTraceDropsFramesUpToTheLastMatch() {
        Throwable t = new Throwable();
        t.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("A", "a", null, 1), new StackTraceElement("B", "b", null, 2),
                new StackTraceElement("A", "c", null, 3), new StackTraceElement("C", "d", null, 4)});
        // The frames are A, B, A, C; everything up to the last A is dropped, leaving C, and t
        // itself is changed, as the next check shows.
        assertEquals("C", ExecutorFactory.trimStackTrace(t, "A").getStackTrace()[0].getClassName());
        assertEquals(1, t.getStackTrace().length);
        // With no matching frame, the one remaining frame is kept.
        assertEquals(1, ExecutorFactory.trimStackTrace(t, "Z").getStackTrace().length);
        try {
            ExecutorFactory.checkNotNull(null, "name");
            fail();
        } catch (NullPointerException e) {
            assertEquals("name must not be null", e.getMessage());
            // The thrown exception's trace is trimmed so that it does not start inside
            // ExecutorFactory.
            assertNotEquals(ExecutorFactory.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void arcEdgeTreatmentEndsOnTheXAxis() {
        ShapePath path = new ShapePath();
        new ArcEdgeTreatment().getCornerPath(path, 0.5f, 20f);
        assertEquals(0f, path.startX, 0f);
        assertEquals(10f, path.startY, 0f);
        // With angle 0.5 and 20 the path runs from (0, 10) to (10, 0); the tolerance allows for
        // float rounding.
        assertEquals(10f, path.endX, 1e-4f);
        assertEquals(0f, path.endY, 1e-4f);
    }
}
