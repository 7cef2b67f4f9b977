package com.example.sketchpro.ads.subscription

/** The subscription product ids of the Play Console. */
object PremiumSkus {
    /** Weekly, monthly, yearly, weekly with trial; RepositoryPremium reads indices 0..3. */
    val SUBS_SKUS: List<String> = listOf(
        "sku_weekly_sub_trace", "sku_monthly_sub_trace", "sku_yearly_sub_trace", "sku_weekly_sub_trace1"
    )

    /** Purchases of these products are acknowledged and entitle the user. */
    val NON_CONSUMABLE_SKUS: Collection<String> = SUBS_SKUS
}
