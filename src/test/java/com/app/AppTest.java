/*
 * Checks start-up and the shared alert helper of App. It expects the database to hold the Worker
 * and Communication tables, and the module's user to fall back to an anonymous value, or to the
 * stored company email and name after onCreate. It also checks that the alert cannot be cancelled
 * until its positive button is pressed.
 */
package com.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import database.AppDatabaseHolder;
import m3.MainModule;
import preferences.PreferenceStore;

public class AppTest extends AppTestBase {

    @Test
    public void startCreatesBothTablesAndAnAnonymousUser() {
        // sqlite_master lists one row per table, so a count of 2 proves that both named tables
        // exist.
        Cursor cursor = AppDatabaseHolder.getInstance().getDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name IN ('Worker','Communication')", null);
        assertEquals(2, cursor.getCount());
        cursor.close();
        // With no stored profile, the test expects h.c() to return a value that begins with
        // anonymous-.
        assertTrue(MainModule.getCompanyModule().h.c().startsWith("anonymous-"));
    }

    @Test
    public void storedCompanyEmailBecomesTheBillingUser() {
        PreferenceStore.putString("KEY_COMPANY_NAME", "hr@azienda.it");
        PreferenceStore.putString("KEY_NAME", "Mario Rossi");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        MainModule module = MainModule.getCompanyModule();
        assertEquals("hr@azienda.it", module.h.c());
        assertEquals("Mario Rossi", module.userName);
        assertEquals("hr@azienda.it", module.companyName);
    }

    @Test
    public void showAlertIsNotCancelableAndOkDismissesIt() {
        App.showAlert("Profilo salvato", Robolectric.setupActivity(AppCompatActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's dismiss goes through a handler on the main looper, so the looper is drained
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
