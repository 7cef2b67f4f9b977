// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version. Initialisation completes at once (posted to the main
// thread, as the SDK answers) with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    InitializationStatus status = new InitializationStatus() {
      @Override
      public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
      }
    };
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
  }

  /** No ad is ever served here, so test devices change nothing. */
  public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
