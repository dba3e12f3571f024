/*
 * Prepares and sends the communication form from CommunicationActivity; only case 0 exists.
 */
package listeners;

import android.view.View;

import com.app.intermittentiplus.activities.CommunicationActivity;

import java.util.Date;

import app.pdf.DateFormats;

/**
 * Case 0: names today's attachment, writes the form and shares it by e-mail.
 */
public final class SendEmailClickListener implements View.OnClickListener {
    public final CommunicationActivity activity;
    public final int which;

    public SendEmailClickListener(CommunicationActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                // The name is set first, in a static field, so the export and the share that
                // follow both see it.
                CommunicationActivity.attachmentName = "Comunicazione_" + DateFormats.formatDash(new Date()) + ".xml";
                // Set before sharing; ChooserResultCallback clears it when the chooser returns.
                activity.started = true;
                CommunicationActivity.exportWorkersXml(activity);
                CommunicationActivity.shareByEmail(activity);
                break;
        }
    }
}
