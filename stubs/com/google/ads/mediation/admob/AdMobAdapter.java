// Stand-in for com.google.android.gms:play-services-ads (AdMob's own adapter class), which Maven
// Central does not serve in a usable version. Only its class is used: as the key of the extras
// bundle that asks for a collapsible banner.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
