// Stand-in for the Mintegral SDK (hosted on the vendor's own repository), an AdMob mediation
// network. Only the consent call MainActivity makes is here; with no ad network in this build there
// is nothing to forward the consent to.
package com.mbridge.msdk.out;

import android.content.Context;

public final class MBridgeSDKFactory {
  private static final MBridgeSDK SDK = new MBridgeSDK();

  private MBridgeSDKFactory() {}

  public static MBridgeSDK getMBridgeSDK() {
    return SDK;
  }

  public static final class MBridgeSDK {
    private MBridgeSDK() {}

    public void setConsentStatus(Context context, int status) {}
  }
}
