// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, hosted on the vendor's own repository),
// an AdMob mediation network. Only the consent call MainActivity makes is here; with no ad network
// in this build there is nothing to forward the consent to.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
  private PAGConfig() {}

  public static void setGDPRConsent(int consent) {}
}
