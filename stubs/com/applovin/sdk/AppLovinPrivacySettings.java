// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk), an AdMob mediation network. Only the
// consent call MainActivity makes is here; with no ad network in this build there is nothing to
// forward the consent to.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
  private AppLovinPrivacySettings() {}

  public static void setHasUserConsent(boolean hasUserConsent) {}
}
