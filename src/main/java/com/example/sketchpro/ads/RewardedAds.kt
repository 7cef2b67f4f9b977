/*
 * Holds at most one rewarded ad in rewardedAd between loadRewardedAd and showRewardedVideo, and
 * both steps are gated by adAllowed. Show clears the field before showing, so each loaded ad can
 * be shown once and a new load is needed before the next show.
 */
package com.example.sketchpro.ads

import android.app.Activity
import com.example.sketchpro.utils.logD
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** One rewarded ad at a time: loaded by loadRewardedAd, used up by showRewardedVideo. */
object RewardedAds {
    /**
     * Load callbacks write this field and show reads and clears it. A later successful load
     * replaces an ad that was never shown.
     */
    private var rewardedAd: RewardedAd? = null

    /** Exactly one of onAdLoad or onAdFailedToLoad runs (failed also when ads are not allowed). */
    fun loadRewardedAd(
        activity: Activity,
        adUnitId: String,
        remoteFlag: Boolean,
        onAdLoad: () -> Unit,
        onAdFailedToLoad: () -> Unit
    ) {
        if (!adAllowed(activity, remoteFlag)) {
            onAdFailedToLoad()
            return
        }
        RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onAdLoad()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                logD("rewarded_ads load failed: ${error.message}")
                // A failed load also drops any ad kept from an earlier load.
                rewardedAd = null
                onAdFailedToLoad()
            }
        })
    }

    /** onAdShowed when it appears, then one of onAdDismiss or onAdFailedToShow (also: no ad). */
    fun showRewardedVideo(
        activity: Activity,
        remoteFlag: Boolean,
        onAdDismiss: () -> Unit,
        onAdFailedToShow: () -> Unit,
        onAdShowed: () -> Unit
    ) {
        val ad = rewardedAd
        if (ad == null || !adAllowed(activity, remoteFlag)) {
            onAdFailedToShow()
            return
        }
        // The field is cleared before show, so an ad that fails to show is still used up.
        rewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onAdShowed()
            }

            override fun onAdDismissedFullScreenContent() {
                onAdDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                onAdFailedToShow()
            }
        })
        // The reward is only logged; the caller hears only the show and dismiss callbacks.
        ad.show(activity) { reward -> logD("rewarded_ads earned ${reward.amount} ${reward.type}") }
    }
}
