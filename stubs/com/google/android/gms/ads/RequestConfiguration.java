// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
  private RequestConfiguration() {}

  public static class Builder {
    public Builder setTestDeviceIds(List<String> ids) {
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration();
    }
  }
}
