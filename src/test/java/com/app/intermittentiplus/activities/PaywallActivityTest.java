/*
 * Checks the plan screen. After resume, the three cards show their titles and subtitles. A
 * purchase locks the screen until an unpaid answer arrives about a second later, and closing
 * returns an intent that reports no purchase. m().c is watched for the weekly_package key while a
 * request runs.
 */
package com.app.intermittentiplus.activities;

import static com.app.intermittentiplus.activities.WorkersActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import m3.MainModule;

public class PaywallActivityTest extends AppTestBase {

    private static PaywallActivity open() {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        // Draining the main looper lets work posted during setup finish before the cards are read.
        idle();
        return activity;
    }

    /**
     * Text views inside a card are found by tag, not by id.
     */
    private static String text(View card, String tag) {
        return ((TextView) card.findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void resumeShowsTheThreePlans() {
        PaywallActivity activity = open();
        assertEquals("Invio singolo", text(activity.singleCard, "paywall_purchase_title"));
        assertEquals(activity.getString(R.string.single_email_sub), text(activity.singleCard, "paywall_purchase_subtitle"));
        assertEquals("Pacchetto settimanale", text(activity.weeklyCard, "paywall_purchase_title"));
        assertEquals(activity.getString(R.string.weekly_sub), text(activity.weeklyCard, "paywall_purchase_subtitle"));
        assertEquals("Pacchetto annuale", text(activity.annualCard, "paywall_purchase_title"));
        assertEquals(activity.getString(R.string.annual_sub), text(activity.annualCard, "paywall_purchase_subtitle"));
        assertEquals(View.GONE, activity.annualCard.findViewWithTag("paywall_purchase_loading").getVisibility());
    }

    @Test
    public void aPurchaseIsAnsweredUnpaidAndASecondOneWhilePendingFails() {
        PaywallActivity activity = open();
        // Without a selected plan, the click only shows a toast.
        activity.goPremiumButtonClick(null);
        assertEquals(activity.getString(R.string.no_subscription_selected), ShadowToast.getTextOfLatestToast());

        activity.weeklyCard.performClick();
        assertEquals(R.id.paywall_purchases_weekly_cardview, activity.selectedPlanId);
        assertTrue(activity.weeklyCard.isChecked());
        assertFalse(activity.singleCard.isChecked());
        activity.goPremiumButtonClick(null);
        // While the request runs, the cards and the close button ignore clicks and a translucent
        // overlay covers the screen.
        assertFalse(activity.weeklyCard.isClickable() || activity.closeButton.isClickable());
        assertEquals(View.VISIBLE, activity.translucentView.getVisibility());
        assertTrue(MainModule.getCompanyModule().m().c.containsKey("weekly_package"));
        // One second of looper time lets the answer arrive; afterwards the screen is usable again
        // and m().c is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.weeklyCard.isClickable() && activity.closeButton.isClickable());
        assertEquals(View.GONE, activity.translucentView.getVisibility());
        assertTrue(MainModule.getCompanyModule().m().c.isEmpty());

        // With two clicks in a row, the second is expected to log a Billing line beginning with
        // 15:. The first keeps its key in m().c until a second of looper time has passed.
        activity.goPremiumButtonClick(null);
        activity.goPremiumButtonClick(null);
        idle();
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(log -> log.msg.startsWith("15:")));
        assertTrue(MainModule.getCompanyModule().m().c.containsKey("weekly_package"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MainModule.getCompanyModule().m().c.isEmpty());
    }

    @Test
    public void closeReturnsNoPurchase() {
        PaywallActivity activity = open();
        activity.closeButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getBooleanExtra is given a default of true, so false proves the extra was set.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("purchase_completed", true));
        assertTrue(activity.isFinishing());
    }
}
