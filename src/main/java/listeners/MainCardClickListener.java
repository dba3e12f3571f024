/*
 * Opens one of three screens from the main screen, chosen by the which index given to the
 * constructor, so each card gets its own instance.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.app.intermittentiplus.activities.CommunicationActivity;
import com.app.intermittentiplus.activities.HistoryActivity;
import com.app.intermittentiplus.activities.MainActivity;
import com.app.intermittentiplus.activities.UserDataActivity;

/**
 * The main screen's cards: 0 user data, 1 communication, 2 history.
 */
public final class MainCardClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public MainCardClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener made with 2 starts HistoryActivity, while an index outside 0 to
        // 2 matches no case and the tap does nothing. Each intent is explicit and carries no
        // extras.
        switch (which) {
            case 0:
                activity.startActivity(new Intent(activity, UserDataActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, CommunicationActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                break;
        }
    }
}
