// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

public class AdError {
  private final String message;

  public AdError(int code, String message, String domain) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
