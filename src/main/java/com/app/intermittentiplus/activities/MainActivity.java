/*
 * Home screen that wires its cards and info image to click listeners and, across the activity
 * lifecycle, asks for an in-app review and checks for app updates. onCreate compares the
 * first-install time and timestamps kept in the activity's private preferences to decide whether
 * to call requestInAppReview. That method builds a review task and routes its result to
 * ReviewFlowListener on the main thread. onResume obtains the shared update component, stores its
 * update manager and checks for an update. onStop unregisters installStateListener from that
 * manager.
 */
package com.app.intermittentiplus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.intermittentiplus.R;

import store.AppUpdateManager;
import store.ExecutorListener;
import store.Logger;
import store.MainThreadExecutor;
import store.ReviewManager;
import store.ReviewRequest;
import store.ReviewService;
import store.StoreNotInstalledException;
import store.Task;
import store.TaskCompletionSource;
import store.TaskExecutors;
import store.UpdateComponent;
import store.UpdateModule;

import listeners.InstallStateUpdateListener;
import listeners.MainCardClickListener;
import listeners.MainWorkersClickListener;
import listeners.ResultCallback;
import listeners.ReviewFlowListener;

public class MainActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    public AppUpdateManager appUpdateManager;

    /**
     * Created once per activity instance, so onStop always unregisters the same object.
     */
    public InstallStateUpdateListener installStateListener = new InstallStateUpdateListener(this);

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
        ReviewManager manager = new ReviewManager(new ReviewService(context));
        ReviewService reviewService = manager.service;
        Logger logger = ReviewService.LOGGER;
        logger.d("requestInAppReview (%s)", reviewService.packageName);
        Task request;
        if (reviewService.connection == null) {
            logger.e("Play Store app is either not installed or not the official version");
            request = Task.forException(new StoreNotInstalledException());
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource();
            // taskSource is passed twice to ReviewRequest and again to send. request then holds
            // taskSource.task, whose outcome is set later.
            reviewService.connection.send(new ReviewRequest(reviewService, taskSource, taskSource), taskSource);
            request = taskSource.task;
        }
        ReviewFlowListener listener = new ReviewFlowListener(this, manager);
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        // The listener is added before notifyIfComplete is called, so a task that already has its
        // result, such as the forException one, has a listener in place when notified.
        request.listeners.add(new ExecutorListener(executor, listener));
        request.notifyIfComplete();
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
            // firstInstallTime is filled in even when NO_FLAG asks for no extra package data.
            long firstInstall = getPackageManager().getPackageInfo(getPackageName(), NO_FLAG).firstInstallTime;
            SharedPreferences prefs = getPreferences(Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // The week, month and year prompts fire in order, at most one
            // per onCreate, and each later one measures from the previous prompt's stored
            // timestamp.
            if(prefs.getBoolean("reviewAfterWeekNeedsLaunch", true) && System.currentTimeMillis() - firstInstall > DateUtils.WEEK_IN_MILLIS){
                requestInAppReview();

                editor.putBoolean("reviewAfterWeekNeedsLaunch", false);
                editor.putLong("reviewAfterWeekTimestamp", System.currentTimeMillis());

            }else if(prefs.getBoolean("reviewAfterMonthNeedsLaunch", true) && System.currentTimeMillis() - prefs.getLong("reviewAfterWeekTimestamp", System.currentTimeMillis()) > 2592000000L){
                requestInAppReview();

                editor.putBoolean("reviewAfterMonthNeedsLaunch", false);
                editor.putLong("reviewAfterMonthTimestamp", System.currentTimeMillis());

            }else if(prefs.getBoolean("reviewAfterYearNeedsLaunch", true) && System.currentTimeMillis() - prefs.getLong("reviewAfterMonthTimestamp", System.currentTimeMillis()) > 31536000000L){
                // The year prompt stores no timestamp, because no later prompt reads one.
                requestInAppReview();

                editor.putBoolean("reviewAfterYearNeedsLaunch", false);
            }else{
                // When no prompt is due, returning here skips editor.apply, so nothing is written.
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
        UpdateComponent component;
        // Locking on the class makes the null check and the assignment one step, so concurrent
        // first calls still create only one component.
        synchronized (UpdateComponent.class) {
            if (UpdateComponent.instance == null) {
                Context applicationContext = getApplicationContext();
                UpdateModule module = new UpdateModule(applicationContext == null ? this : applicationContext);
                UpdateComponent.instance = new UpdateComponent(module);
            }
            component = UpdateComponent.instance;
        }

        // The manager is read again on each resume, and onStop uses the most recent one.
        appUpdateManager = component.updateManager.a();

        Task updateCheck = appUpdateManager.checkForUpdate();
        // Completion is delivered on the main thread to ResultCallback.
        updateCheck.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ResultCallback(this));

    }

    @Override
    public final void onStop() {
        // appUpdateManager stays null until the first onResume, so an onStop arriving before that
        // must skip this call.
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateListener);

        super.onStop();
    }

}
