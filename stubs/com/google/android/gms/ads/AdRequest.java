// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
  /** The error code of a request that got no ad. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {}

  public static class Builder {
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
