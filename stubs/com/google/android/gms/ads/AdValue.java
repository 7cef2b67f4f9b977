// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

public final class AdValue {
  private final long valueMicros;
  private final String currencyCode;

  private AdValue(long valueMicros, String currencyCode) {
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }
}
