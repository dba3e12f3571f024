/*
 * Writes a switch's state into CommunicationActivity.annulled as an int flag each time the switch
 * toggles.
 */
package listeners;

import android.widget.CompoundButton;

import com.app.intermittentiplus.activities.CommunicationActivity;

/**
 * The switch marks the communication as an annulment (1) or not (0).
 */
public final class AnnulmentChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CommunicationActivity activity;

    public AnnulmentChangeListener(CommunicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Until the first toggle, annulled keeps whatever value the activity gave it.
        activity.annulled = isChecked ? 1 : 0;
    }
}
