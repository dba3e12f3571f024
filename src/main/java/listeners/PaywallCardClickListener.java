package listeners;

import android.view.View;

import com.app.intermittentiplus.activities.PaywallActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * The tapped plan card becomes the chosen plan and is the one shown checked.
 */
public final class PaywallCardClickListener implements View.OnClickListener {
    public final PaywallActivity activity;

    public PaywallCardClickListener(PaywallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The chosen plan is stored as the tapped card's view id.
        activity.selectedPlanId = view.getId();
        for (MaterialCardView card : new MaterialCardView[]{activity.singleCard, activity.weeklyCard, activity.annualCard}) {
            // Compared by reference, so only the tapped card stays checked. A view that is not one
            // of the three cards leaves all three unchecked.
            card.setChecked(card == view);
        }
    }
}
