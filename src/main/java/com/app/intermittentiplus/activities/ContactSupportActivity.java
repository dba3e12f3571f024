/*
 * Shows the contact support screen with its action bar hidden.
 */
package com.app.intermittentiplus.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.intermittentiplus.R;

public class ContactSupportActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_support);
        getSupportActionBar().hide();
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Navigate-up acts as back and closes this screen before the default handling runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
