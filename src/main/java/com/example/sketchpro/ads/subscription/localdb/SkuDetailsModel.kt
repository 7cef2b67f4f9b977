package com.example.sketchpro.ads.subscription.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One subscription product as billing stored it. The columns are in the order
 * PremiumDaoInsertAdapter binds them. freeTrialPeriod holds the trial length in days ("3").
 */
@Entity
data class SkuDetailsModel(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
    val introductoryPrice: String?,
    val freeTrialPeriod: String?,
    val priceCurrencyCode: String?
)
