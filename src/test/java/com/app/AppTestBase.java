package com.app;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import database.AppDatabaseHolder;
import preferences.PreferenceStore;

/**
 * Each test gets a new App in a new data folder; the statics filled only once per process (App's,
 * and FileProvider's cached roots) are cleared after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void forgetAppState() throws Exception {
        // FileProvider keeps its parsed path roots in a static map. Without clearing it, the next
        // test's new data folder would resolve against this test's roots.
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
        // The database holder and preference store are statics too. Dropping them makes the next
        // App build both anew in its own folder.
        AppDatabaseHolder.getSession().close();
        AppDatabaseHolder.instance = null;
        PreferenceStore.preferences = null;
    }
}
