package com.app.intermittentiplus.activities;

import android.os.Bundle;

import com.app.intermittentiplus.R;

import d.BaseActivity;

public class ContactSupportActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_support);
        // The bar is hidden, so the home button enabled next is not visible; navigate-up goes
        // through back handling.
        getActionBarCompat().hide();
        getActionBarCompat().setHomeButtonEnabled(true);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
