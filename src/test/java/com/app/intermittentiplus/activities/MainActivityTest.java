/*
 * Checks the main screen's navigation, the rating prompt after a week of install, and the update
 * manager that is created on resume.
 */
package com.app.intermittentiplus.activities;

import static com.app.intermittentiplus.activities.WorkersActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestBase {

    /**
     * Clicks the view and returns the class of the next started activity; each call consumes that
     * intent, so consecutive checks each see their own start.
     */
    private static String started(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachCardAndTheInfoImageStartTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(UserDataActivity.class.getName(), started(activity, R.id.cardView_user_data));
        assertEquals(WorkersActivity.class.getName(), started(activity, R.id.card_view_workers));
        assertEquals(CommunicationActivity.class.getName(), started(activity, R.id.card_view_communication));
        assertEquals(HistoryActivity.class.getName(), started(activity, R.id.card_view_recap));
        assertEquals(ContactSupportActivity.class.getName(), started(activity, R.id.vettorello_info_image));
    }

    @Test
    public void aWeekAfterInstallTheReviewIsAskedForOnceAndFailsQuietlyWithoutAStore() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 8 * 24 * 3600 * 1000L;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getBoolean is given a default of true, so false proves the activity wrote the flag.
        assertFalse(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("reviewAfterWeekNeedsLaunch", true));
        // The ReviewService log must show that the store app was unavailable and that the flow was
        // never launched.
        assertTrue(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.startsWith("Play Store app is either not installed")));
        assertFalse(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.startsWith("launchReviewFlow")));
    }

    @Test
    public void resumeAsksForAnUpdateAndRegistersNothingAndAnEarlyStopIsSafe() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(activity.appUpdateManager);
        assertTrue(activity.appUpdateManager.listeners.isEmpty());

        // This activity is created and started but never resumed, so appUpdateManager is still
        // null and stop() must cope with that.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        assertNull(controller.get().appUpdateManager);
        controller.stop();
    }
}
