// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
