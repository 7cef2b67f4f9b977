// Stand-in for com.google.android.gms:play-services-ads (Google Mobile Ads / AdMob), which Maven
// Central does not serve in a usable version.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem reward);
}
