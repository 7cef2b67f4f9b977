// Stand-in for the Liftoff/Vungle SDK 7.x (com.vungle:vungle-ads), an AdMob mediation network. Only
// the consent call MainActivity makes is here; with no ad network in this build there is nothing to
// forward the consent to.
package com.vungle.ads;

public final class VunglePrivacySettings {
  private VunglePrivacySettings() {}

  public static void setGDPRStatus(boolean optedIn, String consentMessageVersion) {}
}
