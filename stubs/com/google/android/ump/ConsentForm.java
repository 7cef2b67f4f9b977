// Stand-in for com.google.android.ump:user-messaging-platform (Google UMP consent SDK), which Maven
// Central does not serve.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
