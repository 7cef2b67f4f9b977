// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), an AdMob mediation
// network. Only the consent key and call MainActivity uses are here; with no ad network in this
// build there is nothing to forward the consent to.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
  public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

  private InMobiSdk() {}

  public static void updateGDPRConsent(JSONObject consent) {}
}
