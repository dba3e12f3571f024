/*
 * Presents three purchase cards, fills them from the current offering and starts a purchase for
 * the chosen one. onCreate attaches one PaywallCardClickListener to all three cards. onPostResume
 * gets offerings from the cache or the network, stores the current one in currentOffering and
 * binds its three packages to the single, weekly and annual cards. goPremiumButtonClick maps
 * selectedPlanId, a card view id, to the package from the same offering slot and hands it to
 * purchasePackage, which locks the screen until its callback runs. closeImageButtonClick finishes
 * with purchase_completed set to false.
 */
package com.app.intermittentiplus.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.SkuDetails;
import com.app.intermittentiplus.R;
import com.google.android.material.card.MaterialCardView;

import i2.t0_2;

import java.util.Date;
import java.util.Map;

import m3.f_2;
import m3.MainModule;
import m3.p_2;
import m3.r0;
import m3.s0_2;
import m3.v_2;

import n3.k_2;

import t3.b_2;
import t3.g;

import listeners.PaywallCardClickListener;

import z3.j_2;

public class PaywallActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    /**
     * Holds the view id of the chosen card, or -1 when none is chosen; goPremiumButtonClick
     * switches on these ids.
     */
    public int selectedPlanId = -1;

    public View translucentView;
    public ImageButton closeButton;
    public MaterialCardView singleCard;
    public MaterialCardView weeklyCard;
    public MaterialCardView annualCard;

    /**
     * Stays null until offerings arrive through onPostResume; while it is null,
     * goPremiumButtonClick does nothing.
     */
    public f_2 currentOffering = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);

        translucentView = findViewById(R.id.paywall_translucent_view);
        closeButton = findViewById(R.id.paywall_close_imagebutton);
        singleCard = findViewById(R.id.paywall_purchases_single_cardview);
        weeklyCard = findViewById(R.id.paywall_purchases_weekly_cardview);
        annualCard = findViewById(R.id.paywall_purchases_annual_cardview);

        // One shared listener serves all three cards.
        PaywallCardClickListener listener = new PaywallCardClickListener(this);

        singleCard.setOnClickListener(listener);
        weeklyCard.setOnClickListener(listener);
        annualCard.setOnClickListener(listener);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        MainModule purch = MainModule.getCompanyModule();

        g offeringsListener = new g() {
            @Override
            public final void a(r0 error) {
                // The error path only logs, so bindPackageCard is never reached and the cards keep
                // their loading state.
                Log.e("Purchase Tester Java", error.a);
            }

            @Override
            public final void b(m3.g result) {
                if (result != null) {
                    PaywallActivity.this.currentOffering = result.b;
                    System.out.println("dafa");
                    System.out.println(currentOffering);
                    if (currentOffering != null) {
                        System.out.println(currentOffering.l());
                        // This slot-to-card mapping (k to single, l to weekly, c.a() to annual)
                        // must match the switch in goPremiumButtonClick, or a card would buy a
                        // different package than the one it shows.
                        bindPackageCard(currentOffering.k(), singleCard);
                        bindPackageCard(currentOffering.l(), weeklyCard);
                        bindPackageCard((m3.h_2) currentOffering.c.a(), annualCard);
                    } else {
                        Log.e("Purchase Tester Java", "Error loading current offering");
                    }
                }

            }
        };

        // Offerings come from the cache when present and are fetched again when missing or stale
        String appUserId;
        m3.g cachedOfferings;
        // The user id and the cached value are read together under the module's lock, so both come
        // from the same state.
        synchronized (purch) {
            appUserId = purch.h.c();
            cachedOfferings = (m3.g) purch.f.h.c;
        }
        if (cachedOfferings == null) {
            t0_2.o(k_2.DEBUG, "No cached Offerings, fetching from network");
            purch.g(appUserId, purch.m().f, offeringsListener);
        } else {
            k_2 debugLog = k_2.DEBUG;
            t0_2.o(debugLog, "Vending Offerings from cache");
            // Cached offerings go to the listener before any staleness check, so the cards fill
            // without waiting for the network.
            purch.f(new v_2(offeringsListener, cachedOfferings));
            boolean appInBackground = purch.m().f;
            p3.e_2 cache = purch.f;
            boolean stale;
            synchronized (cache) {
                stale = cache.n((Date) cache.h.d, appInBackground);
            }
            if (stale) {
                t0_2.o(debugLog,
                        appInBackground ? "Offerings cache is stale, updating from network in background"
                        : "Offerings cache is stale, updating from network in foreground");
                // The refresh passes a null listener, so its result does not rebind the cards
                // here.
                purch.g(appUserId, appInBackground, null);
                t0_2.o(k_2.RC_SUCCESS, "Offerings updated from network.");
            }
        }
    }

    public void goPremiumButtonClick(View view) {

        // The else belongs to the inner if. With no offering loaded the click does nothing; only
        // with an offering but no selection is the toast shown.
        if (currentOffering != null)
            if (selectedPlanId != -1) {

                m3.h_2 packageToPurchase;
                switch (selectedPlanId) {
                    case R.id.paywall_purchases_weekly_cardview:
                        packageToPurchase = currentOffering.l();
                        break;
                    case R.id.paywall_purchases_single_cardview:
                        packageToPurchase = currentOffering.k();
                        break;
                    case R.id.paywall_purchases_annual_cardview:
                        packageToPurchase = (m3.h_2) currentOffering.c.a();
                        break;
                    // Any other id returns without purchasing.
                    default:
                        return;
                }

                purchasePackage(packageToPurchase);

            } else {
                Toast.makeText(this, getString(R.string.no_subscription_selected), Toast.LENGTH_SHORT).show();
            }
    }

    public final void purchasePackage(m3.h_2 packageToPurchase) {

        // The close button and all cards are disabled and the translucent overlay shown until the
        // callback below re-enables them, so no second purchase or close can start meanwhile.
        closeButton.setClickable(false);

        singleCard.setClickable(false);
        weeklyCard.setClickable(false);
        annualCard.setClickable(false);
        translucentView.setVisibility(View.VISIBLE);

        MainModule purch = MainModule.getCompanyModule();

        b_2 callback = new b_2() {
            @Override
            public final void b(r0 error, boolean userCancelled) {

                // Whatever error and userCancelled hold, the same enabled state is restored.
                PaywallActivity.this.closeButton.setClickable(true);

                singleCard.setClickable(true);
                weeklyCard.setClickable(true);
                annualCard.setClickable(true);
                translucentView.setVisibility(View.GONE);
            }
        };

        b2.e_2.d(packageToPurchase, "packageToPurchase");
        t3.e_2 purchaseListener = new t3.e_2(callback);
        u3.a_2 storeProduct = h2.d_2.p(packageToPurchase.d);
        String offeringId = packageToPurchase.e;
        k_2 purchaseLog = k_2.PURCHASE;
        // Builds and logs the start message naming the product and, when present, its offering id.
        androidx.activity.b_2.o(new Object[]{new StringBuilder().append(' ').append(storeProduct).append(' ')
                .append(offeringId != null ? androidx.activity.b_2.l(" - offering: ", offeringId) : null).toString()}, 1,
                "Purchase started - product: %s", "java.lang.String.format(this, *args)", purchaseLog);

        // Register the listener unless a purchase of the same product is already in progress
        String appUserId;
        synchronized (purch) {
            if (!purch.j.c) {
                t0_2.o(k_2.WARNING,
                        "finishTransactions is set to false and a purchase has been started. Are you sure you want to do this? More info here: https://errors.rev.cat/finishTransactions");
            }
            // appUserId doubles as the outcome. Non-null means purchaseListener was stored under
            // storeProduct.b and the purchase can start; null means one was already pending for
            // that product.
            if (!purch.m().c.containsKey(storeProduct.b)) {
                s0_2 state = purch.m();
                Map<String, t3.d_2> pendingCallbacks = purch.m().c;
                String productId = storeProduct.b;
                purch.t(s0_2.a(state, j_2.J(pendingCallbacks, t0_2.q(new y3.a_2<>(productId, purchaseListener))), null, false, 123));
                appUserId = purch.h.c();
            } else {
                appUserId = null;
            }
        }
        if (appUserId != null) {
            purch.e.h(this, appUserId, storeProduct, offeringId);
        } else {
            // On a duplicate, an error object is handed together with purchaseListener to purch.f
            // instead of starting the purchase flow.
            r0 error = new r0(15, null);
            h2.d_2.g(error);
            purch.f(new p_2(purchaseListener, error));
        }
    }

    /**
     * Fills one card from a package: hides its loading bar, shows the title and divider, and picks
     * a subtitle from the package type. Each card layout must contain views tagged
     * paywall_purchase_title, _subtitle, _divider and _loading, since findViewWithTag returns null
     * otherwise. A type other than WEEKLY, CUSTOM or ANNUAL leaves the subtitle as it was, and a
     * null package only logs, leaving the card loading.
     */
    public final void bindPackageCard(m3.h_2 p, CardView c) {

        if (p != null) {

            SkuDetails product = p.d;

            TextView title = c.findViewWithTag("paywall_purchase_title");
            TextView subtitle = c.findViewWithTag("paywall_purchase_subtitle");
            View divider = c.findViewWithTag("paywall_purchase_divider");
            ProgressBar loading = c.findViewWithTag("paywall_purchase_loading");

            loading.setVisibility(View.GONE);
            title.setText(product.a());
            divider.setVisibility(View.VISIBLE);

            String type = p.c.toString();
            switch (type) {
                case "WEEKLY":
                    subtitle.setText(getResources().getString(R.string.weekly_sub));
                    break;
                case "CUSTOM":
                    subtitle.setText(getResources().getString(R.string.single_email_sub));
                    break;
                case "ANNUAL":
                    subtitle.setText(getResources().getString(R.string.annual_sub));
            }

        } else {
            Log.e("Purchase Tester Java", "Error loading package");
        }

    }

    /**
     * The result code is RESULT_OK even here, so the purchase_completed extra, set to false,
     * carries the outcome rather than the code.
     */
    public void closeImageButtonClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("purchase_completed", false);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
