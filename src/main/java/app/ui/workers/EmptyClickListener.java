/*
 * A click listener that does nothing; one shared instance serves every caller.
 */
package app.ui.workers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
