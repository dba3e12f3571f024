package com.app.intermittentiplus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.intermittentiplus.R;

import h2.b_2;

import i2.t0_2;

import p2.g;

import s2.k_2;

import listeners.ConfigUpdateListener;
import listeners.MainCardClickListener;
import listeners.MainWorkersClickListener;
import listeners.ResultCallback;
import listeners.ReviewFlowListener;

public class MainActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    public b_2 configManager;

    public ConfigUpdateListener configListener = new ConfigUpdateListener(this);

    public CardView userDataCard;
    public CardView workersCard;
    public CardView communicationCard;
    public CardView recapCard;
    public ImageView infoImage;

    public final void requestInAppReview(){

        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        // Without the official Play Store the review request fails right away
        p2.d_2 manager = new p2.d_2(new g(context));
        g reviewService = manager.a;
        w0.a_2 logger = g.c;
        logger.d("requestInAppReview (%s)", reviewService.b);
        s2.l request;
        // If the review service is missing, the request becomes an already-failed task, so the
        // listener still receives a completion.
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            request = t0_2.E(new i2.a_2());
        } else {
            s2.h_2 taskSource = new s2.h_2();
            reviewService.a.b(new p2.e_2(reviewService, taskSource, taskSource), taskSource);
            request = taskSource.a;
        }
        ReviewFlowListener listener = new ReviewFlowListener(this, manager);
        k_2 executor = s2.d_2.a;
        request.b.a(new s2.e_2(executor, listener));
        request.g();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        userDataCard = findViewById(R.id.cardView_user_data);
        workersCard = findViewById(R.id.card_view_workers);
        communicationCard = findViewById(R.id.card_view_communication);
        recapCard = findViewById(R.id.card_view_recap);
        infoImage = findViewById(R.id.vettorello_info_image);

        userDataCard.setOnClickListener(new MainCardClickListener(this, 0));
        workersCard.setOnClickListener(new MainWorkersClickListener(this, 0));
        communicationCard.setOnClickListener(new MainCardClickListener(this, 1));
        infoImage.setOnClickListener(new MainWorkersClickListener(this, 1));
        recapCard.setOnClickListener(new MainCardClickListener(this, 2));

        try {
            long firstInstall = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            SharedPreferences prefs = getPreferences(Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // 604800000 ms is 7 days. The week, month and year prompts fire in order, at most one
            // per onCreate, and each later one measures from the previous prompt's stored
            // timestamp.
            if(prefs.getBoolean("reviewAfterWeekNeedsLaunch", true) && System.currentTimeMillis() - firstInstall > 604800000){
                requestInAppReview();

                editor.putBoolean("reviewAfterWeekNeedsLaunch", false);
                editor.putLong("reviewAfterWeekTimestamp", System.currentTimeMillis());

            }else if(prefs.getBoolean("reviewAfterMonthNeedsLaunch", true) && System.currentTimeMillis() - prefs.getLong("reviewAfterWeekTimestamp", System.currentTimeMillis()) > (long)2592000000L){
                requestInAppReview();

                editor.putBoolean("reviewAfterMonthNeedsLaunch", false);
                editor.putLong("reviewAfterMonthTimestamp", System.currentTimeMillis());

            }else if(prefs.getBoolean("reviewAfterYearNeedsLaunch", true) && System.currentTimeMillis() - prefs.getLong("reviewAfterMonthTimestamp", System.currentTimeMillis()) > 31536000000L){
                requestInAppReview();

                editor.putBoolean("reviewAfterYearNeedsLaunch", false);
            }else{
                // When no prompt is due, the method returns before apply, so preferences are never
                // written without a prompt.
                return;
            }

            editor.apply();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Create the shared update component once
        h2.e_2 component;
        // Locking on the class makes the shared component be created only once, even if several
        // activities resume together.
        synchronized (h2.d_2.class) {
            if (h2.d_2.b == null) {
                Context applicationContext = getApplicationContext();
                h2.j_2 module = new h2.j_2(applicationContext == null ? this : applicationContext);
                h2.d_2.b = new h2.e_2(module);
            }
            component = h2.d_2.b;
        }

        configManager = (b_2) component.g.a();

        s2.l fetchTask = configManager.a();
        fetchTask.a(s2.d_2.a, new ResultCallback(this));

    }

    @Override
    public final void onStop() {
        // configManager stays null until the first onResume, so an onStop arriving before that
        // must skip this call.
        if (configManager != null)
            configManager.b(configListener);

        super.onStop();
    }

}
