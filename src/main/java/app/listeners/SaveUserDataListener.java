/*
 * Validates the profile form when save is clicked. Checks run in a fixed order and stop at the
 * first failure, which gets an error message and focus. When every check passes, the six trimmed
 * fields are stored in PreferenceStore and the stored company name is compared with the value of
 * mainModule.h.c(). The code then either queues a request on mainModule.h.c_3 or calls
 * mainModule.p with that value, and finally sets the module's user and company names.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.intermittentiplus.R;
import com.app.intermittentiplus.activities.UserDataActivity;

import i2.t0_2;

import java.util.Arrays;
import java.util.Objects;

import m3.k0_2;
import m3.m0_2;
import m3.o0;
import m3.q0_2;
import m3.r0;

import preferences.PreferenceStore;

public final class SaveUserDataListener implements View.OnClickListener {
  public final UserDataActivity activity;
  public SaveUserDataListener(UserDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    View focusView = null;

    // The company name field is checked with isValidEmail and shows the invalid-email message.
    if (!activity.isValidEmail(activity.companyNameInput.getText().toString())) {
     activity.companyNameInput.setError(activity.getString(R.string.error_invalid_email));
     focusView = activity.companyNameInput;
    } else {
     if (activity.companyTaxCodeInput.getText().toString().trim().length() <= 0) {
     activity.companyTaxCodeInput.setError(activity.getString(R.string.error_invalid_company_tax_code));
     focusView = activity.companyTaxCodeInput;
     } else if (!activity.isValidEmail(activity.firstRecipientEmailInput.getText().toString())) {
     activity.firstRecipientEmailInput.setError(activity.getString(R.string.error_invalid_email));
     focusView = activity.firstRecipientEmailInput;
     } else if (activity.ccClientEmailInput.getText().toString().trim().length() > 0 && !activity.isValidEmail(activity.ccClientEmailInput.getText().toString())) {
     activity.ccClientEmailInput.setError(activity.getString(R.string.error_invalid_email));
     focusView = activity.ccClientEmailInput;
     } else if (activity.ccMeEmailInput.getText().toString().trim().length() <= 0 || activity.isValidEmail(activity.ccMeEmailInput.getText().toString())) {
     // Each value is trimmed before storing. KEY_COMPANY_NAME must be written before it is read
     // back below as appUserId.
     PreferenceStore.putString("KEY_NAME", activity.nameInput.getText().toString().trim());
     PreferenceStore.putString("KEY_COMPANY_NAME", activity.companyNameInput.getText().toString().trim());
     PreferenceStore.putString("KEY_COMPANY_TAX_CODE", activity.companyTaxCodeInput.getText().toString().trim());
     PreferenceStore.putString("KEY_EMAIL_FIRST_RECIPIENT", activity.firstRecipientEmailInput.getText().toString().trim());
     PreferenceStore.putString("KEY_EMAIL_CC_CLIENT", activity.ccClientEmailInput.getText().toString().trim());
     PreferenceStore.putString("KEY_EMAIL_CC_ME", activity.ccMeEmailInput.getText().toString().trim());
     m3.MainModule mainModule = m3.MainModule.getCompanyModule();
     String appUserId = PreferenceStore.getString("KEY_COMPANY_NAME", "");
     Objects.requireNonNull(appUserId);

     String currentAppUserId = mainModule.h.c();

     // Log in only when the stored ID differs from the current user ID
     if (!Objects.equals(currentAppUserId, appUserId) && currentAppUserId != null) {
      s3.b_2 sessionHandler = mainModule.h;
      k0_2 successCallback = new k0_2(mainModule, appUserId, null);
      m0_2 errorCallback = new m0_2(mainModule, null);
      Objects.requireNonNull(sessionHandler);

      // When i4.f_2.w(appUserId) is true no request is queued; the r0 with code 14 goes to
      // h2.d_2.g and then to errorCallback.d.
      if (i4.f_2.w(appUserId)) {
       r0 error = new r0(14, "Error logging in: appUserID can't be null, empty or blank");
       h2.d_2.g(error);

       errorCallback.d(error);
      } else {
       n3.k_2 logLevel = n3.k_2.USER;
       String message = String.format("Logging in from %s -> %s", Arrays.copyOf(new Object[]{sessionHandler.c(), appUserId}, 2));
       t0_2.o(logLevel, message);
       // Re-read from sessionHandler just before queueing. Both ids and both callbacks travel in
       // the n3.d_2 passed to requestQueue.c with false.
       currentAppUserId = sessionHandler.c();
       n3.g requestQueue = sessionHandler.c_3;
       s3.a_2 resultHandler = new s3.a_2(sessionHandler, appUserId, currentAppUserId, successCallback);
       Objects.requireNonNull(requestQueue);

       requestQueue.c(new n3.d_2(requestQueue, appUserId, currentAppUserId, errorCallback, resultHandler), false);
      }
     } else {
      currentAppUserId = mainModule.h.c();
      o0 infoSuccessCallback = new o0(mainModule, null);
      q0_2 infoErrorCallback = new q0_2(mainModule, null);
      mainModule.p(currentAppUserId, new m3.e_2(infoSuccessCallback, infoErrorCallback));
     }

     // Runs after both branches, including the one that called errorCallback.d, since nothing
     // above returns early.
     m3.MainModule.getCompanyModule().setUserName(activity.nameInput.getText().toString().trim());
     m3.MainModule.getCompanyModule().setCompanyName(activity.companyNameInput.getText().toString().trim());
     Toast.makeText(activity, activity.getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT).show();
     return;
     } else {
     activity.ccMeEmailInput.setError(activity.getString(R.string.error_invalid_email));
     focusView = activity.ccMeEmailInput;
     }
    }

    // focusView is never null here: each failing branch sets it, and the success path returns
    // before this line.
    focusView.requestFocus();
  }
}
