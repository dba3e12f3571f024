/*
 * Uses the same scheme as MainCardClickListener for two more main-screen views: the which index
 * picks the workers list or the support screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.app.intermittentiplus.activities.ContactSupportActivity;
import com.app.intermittentiplus.activities.MainActivity;
import com.app.intermittentiplus.activities.WorkersActivity;

/**
 * The main screen's workers card (0) and info image (1, contact support).
 */
public final class MainWorkersClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public MainWorkersClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        // WorkersActivity opens without the mode extra, so it edits workers rather than picking
        // them; other indexes do nothing.
        switch (which) {
            case 0:
                activity.startActivity(new Intent(activity, WorkersActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, ContactSupportActivity.class));
                break;
        }
    }
}
