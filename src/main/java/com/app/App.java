/*
 * At process start, the application publishes its context and a new AppSession as static fields,
 * opens the shared preferences and creates the database holder once. It then initializes
 * MainModule from the stored company name. showAlert builds a one-button dialog for any given
 * context.
 */
package com.app;

import database.AppDatabaseHolder;
import database.AppSession;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import g3.FeatureFlags;

import m3.MainModule;

import n3.AppConfig;

import preferences.PreferenceStore;

public class App extends Application {

    /**
     * Both fields are assigned in onCreate, so they stay null until the application object has
     * been created.
     */
    public static Context appContext;
    public static AppSession appState;

    public static void showAlert(String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The dialog cannot be cancelled, so it closes only through its OK button.
        builder.setCancelable(false);
        DialogInterface.OnClickListener listener = (dialog, which)
                -> dialog.dismiss();
        builder.setPositiveButton("OK", listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        appState = new AppSession();
        if (PreferenceStore.preferences == null) {
            PreferenceStore.preferences = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
        }
        // The holder is created at most once under the class lock. The session is bound only at
        // that moment, so a holder made earlier keeps the session it already had.
        synchronized (AppDatabaseHolder.class) {
            if (AppDatabaseHolder.instance == null) {
                AppDatabaseHolder.instance = new AppDatabaseHolder();
                AppDatabaseHolder.appSession = appState;
            }
        }
        Log.d("App", "OnCreate is called");

        AppConfig appConfig = MainModule.appConfig;
        FeatureFlags.enableCloudSync = true;

        String companyName = PreferenceStore.getString("KEY_COMPANY_NAME", "");
        // When a company name is stored, the module is initialized with it and the user and
        // company names are copied into the company module. Otherwise it is initialized with null
        // and a different number.
        if (!companyName.equals("")) {
            MainModule.Companion companion = MainModule.companion;
            MainModule.Companion.initialize(appContext, companyName, 24);
            MainModule.getCompanyModule()
                    .setUserName(PreferenceStore.getString("KEY_NAME", ""));

            MainModule.getCompanyModule()
                    .setCompanyName(PreferenceStore.getString("KEY_COMPANY_NAME", ""));
        } else {
            MainModule.Companion companion = MainModule.companion;
            MainModule.Companion.initialize(appContext, null, 28);

        }

    }

}
