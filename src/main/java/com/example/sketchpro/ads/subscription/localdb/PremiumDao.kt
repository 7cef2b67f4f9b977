/*
 * Stores billing products as SkuDetailsModel rows keyed by sku. insertOrUpdate(ProductDetails)
 * builds a row from the pricing phases of the first subscription offer and turns the first phase's
 * billing period into days with convertToDays. It inserts that row when getById finds none; for an
 * existing row, a changed period or price only triggers update, which rewrites canPurchase alone.
 * The String overload touches only canPurchase.
 */
package com.example.sketchpro.ads.subscription.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.ProductDetails
import com.example.sketchpro.utils.logD

@Dao
interface PremiumDao {
    /**
     * A conflicting row is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetailsModel: SkuDetailsModel)

    @Query("SELECT * FROM skuDetailsModel WHERE sku = :sku")
    fun getById(sku: String): SkuDetailsModel?

    @Query("SELECT * FROM skuDetailsModel WHERE type = 'subs'")
    fun getSubscriptionSkuDetails(): LiveData<List<SkuDetailsModel>>

    @Query("SELECT * FROM skuDetailsModel WHERE type = 'inapp'")
    fun getInappSkuDetails(): LiveData<List<SkuDetailsModel>>

    @Query("UPDATE skuDetailsModel SET canPurchase = :canPurchase WHERE sku = :sku")
    fun update(sku: String, canPurchase: Boolean)

    @Query("DELETE FROM skuDetailsModel")
    fun deleteAll()

    fun insertOrUpdate(skuDetails: ProductDetails): ProductDetails {
        val sku = skuDetails.productId
        val oldSku = getById(sku)

        val pricingPhases = skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList

        logD("PremiumLogDao: pricingPhases-> ${pricingPhases?.size}")
        // Two phases are read as trial then regular: price comes from the second,
        // introductoryPrice and period from the first. For phases P1W free and P1M at 4.99, price
        // is 4.99 and freeTrialPeriod "7".
        if (pricingPhases != null && pricingPhases.size == 2) {
            // convertToDays throws IllegalArgumentException unless the text is P, digits and one
            // of D, W, M, Y; a null period becomes the text "null" and throws.
            val introductoryPriceCycles = pricingPhases[0]?.billingPeriod
            val newSku = SkuDetailsModel(
                true,
                sku,
                skuDetails.productType,
                pricingPhases[1]?.formattedPrice,
                skuDetails.title,
                skuDetails.description,
                skuDetails.toString(),
                pricingPhases[0]?.formattedPrice,
                convertToDays(introductoryPriceCycles.toString()).toString(),
                pricingPhases[1]?.priceCurrencyCode,
            )
            logD("PremiumLogDao: introductoryPrice-> ${newSku.introductoryPrice}")

            if (oldSku != null) {
                if (introductoryPriceCycles.toString() != oldSku.freeTrialPeriod || pricingPhases[1]?.formattedPrice != oldSku.price) {
                    update(sku, true)
                }
            }else{
                insert(newSku)
            }
        }else{
            // Any other phase count uses the first phase for both price and introductoryPrice; a
            // null phase list reaches the !! below and throws NullPointerException.
            val introductoryPriceCycles = pricingPhases?.get(0)?.billingPeriod
            val newSku = SkuDetailsModel(
                true,
                sku,
                skuDetails.productType,
                pricingPhases!![0]?.formattedPrice,
                skuDetails.title,
                skuDetails.description,
                skuDetails.toString(),
                pricingPhases[0]?.formattedPrice,
                convertToDays(introductoryPriceCycles.toString()).toString(),
                pricingPhases[0]?.priceCurrencyCode,
            )
            if (oldSku != null) {
                if (introductoryPriceCycles.toString() != oldSku.freeTrialPeriod || pricingPhases[0]?.formattedPrice != oldSku.price) {
                    update(sku, true)
                }
             } else{
                insert(newSku)
             }
        }
        return skuDetails
    }

    /**
     * Writes only when the stored flag differs; a new row carries just sku and the flag, with
     * every other column null.
     */
    fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        val oldSku = getById(sku)
        if (oldSku != null) {
            if (oldSku.canPurchase != canPurchase) {
                update(sku, canPurchase)
            }
        } else {
            val newSku = SkuDetailsModel(
                canPurchase, sku, null, null, null, null, null, null, null,
                null,
            )
            insert(newSku)
        }
    }
}
