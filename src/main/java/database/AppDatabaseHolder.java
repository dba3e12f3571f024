package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The one holder of the app's database; openDatabase and closeDatabase count their calls, so the
 * database is closed only when the last user closes it.
 */
public final class AppDatabaseHolder {
    public static AppDatabaseHolder instance;
    public static AppSession appSession;

    private int openCount;
    private SQLiteDatabase database;

    public static synchronized AppDatabaseHolder getInstance() {
        // Null until instance is assigned; this method does not create it.
        return instance;
    }

    public static AppSession getSession() {
        return appSession;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the first open gets the database, and later opens share it. For example, two opens
        // and one close leave it open.
        if (++openCount == 1) {
            database = appSession.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Closed only when the count falls back to 0.
        if (--openCount == 0) {
            database.close();
        }
    }

    /**
     * Goes straight to the helper and bypasses the open count.
     */
    public SQLiteDatabase getDatabase() {
        return appSession.getDatabase();
    }
}
