package com.app;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import database.AppDatabaseHolder;
import preferences.PreferenceStore;

/**
 * Each test gets a new App; the statics that App fills only once are cleared after each test, as a
 * new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void forgetAppState() {
        AppDatabaseHolder.getSession().close();
        AppDatabaseHolder.instance = null;
        PreferenceStore.preferences = null;
    }
}
