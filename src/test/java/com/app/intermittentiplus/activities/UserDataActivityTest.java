/*
 * Checks the profile form. A valid save stores the trimmed name and each field in PreferenceStore,
 * updates the company module and shows a toast. Otherwise the first invalid field gets an error
 * and the save stops there.
 */
package com.app.intermittentiplus.activities;

import static org.junit.Assert.*;

import com.app.AppTestBase;
import com.app.intermittentiplus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import m3.MainModule;
import preferences.PreferenceStore;

public class UserDataActivityTest extends AppTestBase {

    /**
     * Builds a fresh activity on each call, so errors and focus never carry over from an earlier
     * call; the name is padded to check trimming, and the cc-me field is left empty.
     */
    private UserDataActivity fill(String companyEmail, String taxCode, String ccClient) {
        UserDataActivity activity = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        activity.nameInput.setText(" Mario Rossi ");
        activity.companyNameInput.setText(companyEmail);
        activity.companyTaxCodeInput.setText(taxCode);
        activity.firstRecipientEmailInput.setText("ufficio@lavoro.it");
        activity.ccClientEmailInput.setText(ccClient);
        activity.ccMeEmailInput.setText("");
        activity.findViewById(R.id.btn_save_user_data).performClick();
        return activity;
    }

    @Test
    public void validProfileIsSavedAndLogsTheCompanyIn() {
        UserDataActivity activity = fill("hr@azienda.it", "01234567890", "cliente@studio.it");
        assertEquals("Mario Rossi", PreferenceStore.getString("KEY_NAME", null));
        assertEquals("hr@azienda.it", PreferenceStore.getString("KEY_COMPANY_NAME", null));
        assertEquals("01234567890", PreferenceStore.getString("KEY_COMPANY_TAX_CODE", null));
        assertEquals("ufficio@lavoro.it", PreferenceStore.getString("KEY_EMAIL_FIRST_RECIPIENT", null));
        assertEquals("cliente@studio.it", PreferenceStore.getString("KEY_EMAIL_CC_CLIENT", null));
        // An empty optional address is accepted and stored as an empty string.
        assertEquals("", PreferenceStore.getString("KEY_EMAIL_CC_ME", null));
        assertEquals("hr@azienda.it", MainModule.getCompanyModule().h.c());
        assertEquals("Mario Rossi", MainModule.getCompanyModule().userName);
        assertEquals(activity.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast());

        // A new activity reads the saved values back into its fields.
        UserDataActivity reopened = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertEquals("01234567890", reopened.companyTaxCodeInput.getText().toString());
    }

    @Test
    public void firstInvalidFieldGetsTheErrorAndNothingIsSaved() {
        // Three invalid inputs are tried in turn: a company address without a domain, a tax code
        // of only spaces, and a cc client value without an at sign. The tax code case also checks
        // that the valid company address carries no error.
        UserDataActivity activity = fill("hr@", "01234567890", "");
        assertEquals(activity.getString(R.string.error_invalid_email), activity.companyNameInput.getError());

        activity = fill("hr@azienda.it", "  ", "");
        assertNull(activity.companyNameInput.getError());
        assertEquals(activity.getString(R.string.error_invalid_company_tax_code), activity.companyTaxCodeInput.getError());

        activity = fill("hr@azienda.it", "01234567890", "cliente");
        assertEquals(activity.getString(R.string.error_invalid_email), activity.ccClientEmailInput.getError());
        // The field with the error also takes focus.
        assertTrue(activity.ccClientEmailInput.hasFocus());

        // None of the attempts stored anything or showed the success toast.
        assertNull(PreferenceStore.getString("KEY_COMPANY_NAME", null));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
