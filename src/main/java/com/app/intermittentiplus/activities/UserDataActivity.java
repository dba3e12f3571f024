/*
 * Shows the company profile as six text fields and fills each one from PreferenceStore when the
 * screen is created. The save button gets a SaveUserDataListener that holds the whole activity, so
 * the listener reaches the inputs through the public fields. isValidEmail checks one address
 * against Android's e-mail pattern.
 */
package com.app.intermittentiplus.activities;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.app.intermittentiplus.R;

import app.listeners.SaveUserDataListener;
import preferences.PreferenceStore;

/**
 * The company's profile: the user's name, the company e-mail and tax code, and the addresses the
 * forms are sent to.
 */
public class UserDataActivity extends AppCompatActivity {
    public EditText nameInput;
    /**
     * The company e-mail, stored under KEY_COMPANY_NAME.
     */
    public EditText companyNameInput;
    public EditText companyTaxCodeInput;
    public EditText firstRecipientEmailInput;
    public EditText ccClientEmailInput;
    public EditText ccMeEmailInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        // Views are looked up only after setContentView, since findViewById finds nothing before
        // the layout is set and the setText calls below would then fail.
        nameInput = findViewById(R.id.et_user_name);
        companyNameInput = findViewById(R.id.et_company_email);
        companyTaxCodeInput = findViewById(R.id.et_company_tax_code);
        firstRecipientEmailInput = findViewById(R.id.et_first_recipient_email);
        ccClientEmailInput = findViewById(R.id.et_cc_client_email);
        ccMeEmailInput = findViewById(R.id.et_cc_me_email);

        // An unset key shows as an empty field, and PreferenceStore.preferences must already be
        // assigned or every read throws.
        nameInput.setText(PreferenceStore.getString("KEY_NAME", ""));
        companyNameInput.setText(PreferenceStore.getString("KEY_COMPANY_NAME", ""));
        companyTaxCodeInput.setText(PreferenceStore.getString("KEY_COMPANY_TAX_CODE", ""));
        firstRecipientEmailInput.setText(PreferenceStore.getString("KEY_EMAIL_FIRST_RECIPIENT", ""));
        ccClientEmailInput.setText(PreferenceStore.getString("KEY_EMAIL_CC_CLIENT", ""));
        ccMeEmailInput.setText(PreferenceStore.getString("KEY_EMAIL_CC_ME", ""));

        findViewById(R.id.btn_save_user_data).setOnClickListener(new SaveUserDataListener(this));
    }

    /**
     * Surrounding spaces are trimmed before matching, so an address typed with a trailing space
     * still passes; a null argument throws NullPointerException.
     */
    public final boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
