// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), an AdMob
// mediation network. Only the data-processing call MainActivity makes is here; with no ad network
// in this build there is nothing to forward it to.
package com.facebook.ads;

public final class AdSettings {
  private AdSettings() {}

  public static void setDataProcessingOptions(String[] options, int country, int state) {}
}
