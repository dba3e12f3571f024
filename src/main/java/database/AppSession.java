/*
 * Opens the SQLite file and creates its two tables on first use; AppDatabaseHolder reaches it
 * through getWritableDatabase.
 */
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.App;

/**
 * The app's database: the company's workers and the communications sent for them.
 */
public final class AppSession extends SQLiteOpenHelper {

    public AppSession() {
        // App.appContext must be set before construction, and version 1 decides when onCreate or
        // onUpgrade runs.
        super(App.appContext, "intermittenti.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Worker (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT,"
                + " COMPANY_TAX_CODE TEXT, COMPANY_COMMUNICATION_CODE TEXT)");
        db.execSQL("CREATE TABLE Communication (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT,"
                + " COMPANY_TAX_CODE TEXT, COMPANY_COMMUNICATION_CODE TEXT, START_DATE TEXT, END_DATE TEXT,"
                + " C_DELETE INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * getWritableDatabase opens the file, creating it and running onCreate the first time.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
