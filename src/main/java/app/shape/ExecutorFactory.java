/*
 * Provider whose get() returns an object chosen by the type code given to the constructor: 1 gives
 * a new TaskHandler, 2 a new LogoutCallback, and any other value a new single-thread executor
 * built with ExecutorThreadFactory. Static helpers check for null and throw a NullPointerException
 * whose stack trace is cut with trimStackTrace so it begins below this class's frames.
 */
package app.shape;

import inject.Provider;
import session.ExecutorThreadFactory;
import session.LogoutCallback;
import session.TaskHandler;
import util.Checks;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory implements Provider {
    public final int type;

    public ExecutorFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 1:
                return new TaskHandler();
            case 2:
                return new LogoutCallback();
            default:
                // Each call with such a code makes a fresh executor, so callers never share one.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ExecutorThreadFactory.INSTANCE);
                Checks.checkNotNull(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // Two nulls count as equal, and a null first argument never reaches equals.
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name + " must not be null");
            // The trace then starts at the caller instead of inside this helper.
            trimStackTrace(exception, ExecutorFactory.class.getName());
            throw exception;
        }
    }

    /**
     * Only startWidth is used; the edge is a straight line to (startWidth, 0).
     */
    public void drawStartEdge(float startWidth, float endShapeHeight, float offset, ShapePath shapePath) {
        shapePath.lineTo(startWidth, 0.0f);
    }

    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int i = -1;
        int length = stackTrace.length;
        // The loop keeps the last match, so a trace [this, this, caller, main] becomes [caller,
        // main]; with no match i stays -1 and the whole trace is kept.
        for (int j = 0; j < length; j++) {
            if (className.equals(stackTrace[j].getClassName())) {
                i = j;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return throwable;
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // Index 0 is this method, so index 1 is its caller, the method whose parameter is null.
            StackTraceElement stackTraceElement = stackTrace[1];
            // The message names the caller's class and method with the parameter name.
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramName);
            trimStackTrace(exception, ExecutorFactory.class.getName());
            throw exception;
        }
    }
}
