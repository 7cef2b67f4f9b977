/*
 * Manages Google Play subscriptions: it builds a BillingClient, connects, and on a successful
 * setup queries product details for PremiumSkus.SUBS_SKUS and the user's current subscription
 * purchases. Product details are cached in an in-memory map for launching purchases and written to
 * the local database, whose rows the UI observes through subSkuDetailsModelListLiveData. Purchases
 * from both the query and onPurchasesUpdated go through processPurchases, which keeps purchased,
 * signature-checked ones, acknowledges them and flips each SKU's canPurchase flag in the database.
 * startDataSourceConnections must run before the other calls, since storeBillingClient is
 * lateinit. Cancelled purchase flows are reported to the registered BillingCancelListeners.
 */
package com.example.sketchpro.ads.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.sketchpro.ads.subscription.localdb.BillingDbInstance
import com.example.sketchpro.ads.subscription.localdb.SkuDetailsModel
import com.example.sketchpro.utils.logD
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One shared instance, so every caller sees the same client, cached details and listener list.
 */
@Singleton
class RepositoryPremium
@Inject constructor(private val application: Context) : PurchasesUpdatedListener,
    BillingClientStateListener {

    // Keyed by productId and filled only by queryProductDetails; launchBillingFlow reads its
    // current value, so before details arrive a launch request does nothing.
    private val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    // Assigned in instantiateAndConnectToPlayBillingService; reading it before
    // startDataSourceConnections throws UninitializedPropertyAccessException.
    lateinit var storeBillingClient: BillingClient
    // Set either by startDataSourceConnections or on first read of subSkuDetailsModelListLiveData,
    // whichever comes first.
    internal lateinit var billingDbInstance: BillingDbInstance
    // Appended to by addBillingResponseListener and notified only of USER_CANCELED results.
    private val purchaseResultResponseListener: MutableList<BillingCancelListener> = ArrayList()
    // Passed to the client builder so pending prepaid-plan and one-time purchases are allowed.
    private val pendingPurchasesParams: PendingPurchasesParams = PendingPurchasesParams.newBuilder()
        .enablePrepaidPlans().enableOneTimeProducts().build()


    // Lazy and self-initializing, so the UI can observe subscription rows from the database before
    // the billing connection is started.
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> by lazy {
        if (!this::billingDbInstance.isInitialized) {
            billingDbInstance = BillingDbInstance.getInstance(this.application)
        }
        billingDbInstance.skuDetailsDao().getSubscriptionSkuDetails()
    }


    // The client is built and its connection started before the database is assigned; getInstance
    // receives the same context either way.
    fun startDataSourceConnections() {
        instantiateAndConnectToPlayBillingService()
        billingDbInstance = BillingDbInstance.getInstance(this.application)
    }

    // Only ends a connection that is ready; a client that was never created makes this throw, as
    // storeBillingClient is lateinit.
    fun endDataSourceConnections() {
        storeBillingClient.apply {
            if (storeBillingClient.isReady) {
                storeBillingClient.endConnection()
            }
        }
    }


    // Registers this object as the purchases listener, so purchase results arrive in
    // onPurchasesUpdated.
    private fun instantiateAndConnectToPlayBillingService() {
        logD("PremiumLogs: repo instantiateAndConnectToPlayBillingService")
        storeBillingClient =
            BillingClient.newBuilder(application.applicationContext).enablePendingPurchases(
                pendingPurchasesParams
            ).setListener(this).build()
        connectToPlayBillingService()
    }

    // Returns true when a new connection attempt was started and false when the client was already
    // ready; callers ignore the result.
    private fun connectToPlayBillingService(): Boolean {
        if (!storeBillingClient.isReady) {
            logD("PremiumLogs: repo connectToPlayBillingService")
            storeBillingClient.startConnection(this)
            return true
        }
        return false

    }

    // OK starts both queries; codes other than OK and USER_CANCELED are ignored.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                queryProductDetails()
                queryPurchasesAsync()

            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.e("TAG", "onPurchasesUpdated: User canceled the purchase")

            }
        }
    }

    // Requests details for every SKU in SUBS_SKUS, each typed as a subscription.
    private fun queryProductDetails() {
        Log.d("TAG", "queryProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (subscriptionSku in PremiumSkus.SUBS_SKUS) {
            val product =
                QueryProductDetailsParams.Product.newBuilder().setProductId(subscriptionSku)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            productList.add(product)
        }
        params.setProductList(productList).let { productDetailsParams ->
            Log.i("TAG", "queryProductDetailsAsync")
            // Non-OK responses leave the map and database untouched; an empty result posts an
            // empty map, and otherwise each product is stored in the database while the map is
            // built, before the map is posted.
            storeBillingClient.queryProductDetailsAsync(productDetailsParams.build()) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (productDetailsList.productDetailsList.isEmpty()) {
                        productsWithProductDetails.postValue(emptyMap())

                    } else {
                        productsWithProductDetails.postValue(HashMap<String, ProductDetails>().apply {
                            for (productDetails in productDetailsList.productDetailsList) {
                                this[productDetails.productId] = productDetails
                                billingDbInstance.skuDetailsDao().insertOrUpdate(productDetails)
                            }

                        })
                    }
                }
            }
        }
    }

    // Retries the connection as soon as the service drops.
    override fun onBillingServiceDisconnected() {

        connectToPlayBillingService()
    }

    // Skipped when subscriptions are not reported as supported; the callback's result code is not
    // checked, so the returned list is processed as is.
    fun queryPurchasesAsync() {

        if (isSubscriptionSupported()) {
            storeBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { _, purchasesResult ->
                processPurchases(purchasesResult.toSet())
            }

        }
    }

    // Each call launches its own IO coroutine; only PURCHASED purchases whose signature verifies
    // are kept.
    private fun processPurchases(purchasesResult: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val validPurchases =
                HashSet<Purchase>(purchasesResult.size)
            purchasesResult.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (isSignatureValid(purchase)) {
                        validPurchases.add(purchase)
                    }
                }
            }

            // Looks only at the first product id of a purchase; a purchase whose products list
            // starts with an id from NON_CONSUMABLE_SKUS goes to the first half of the partition.
            val test: (Purchase) -> Boolean = {
                PremiumSkus.NON_CONSUMABLE_SKUS.contains(it.products[0])
            }
            // The first list holds the matching purchases and is the only one passed on.
            val purchasesResult = validPurchases.partition { test(it) }

            acknowledgeNonConsumablePurchasesAsync(purchasesResult.first)
        }

    // A non-empty list is acknowledged item by item; a null or empty list, which processPurchases
    // passes when nothing valid matched, instead resets the SKUs to purchasable.
    internal fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>?) {
        if (!nonConsumables.isNullOrEmpty()) {
            nonConsumables.forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                // Acknowledgement is asynchronous; the entitlement is written only when the
                // callback reports OK.
                storeBillingClient.acknowledgePurchase(params.build()) { billingResult ->

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        disburseNonConsumableEntitlement(purchase)
                    }
                }
            }
            return
        }
        // No owned purchases: make every subscription purchasable again
        try {
            val testPurchase1 = billingDbInstance.skuDetailsDao()
                .getById(PremiumSkus.SUBS_SKUS[0])
            if (testPurchase1 != null) {
                if (testPurchase1.canPurchase != true) {
                    billingDbInstance.skuDetailsDao().insertOrUpdate(
                        sku = PremiumSkus.SUBS_SKUS[0], true
                    )
                }
            }
            val testPurchase2 = billingDbInstance.skuDetailsDao()
                .getById(PremiumSkus.SUBS_SKUS[1])
            if (testPurchase2 != null) {
                if (testPurchase2.canPurchase != true) {
                    billingDbInstance.skuDetailsDao().insertOrUpdate(
                        sku = PremiumSkus.SUBS_SKUS[1], true
                    )
                }
            }
            val testPurchase3 = billingDbInstance.skuDetailsDao()
                .getById(PremiumSkus.SUBS_SKUS[2])
            if (testPurchase3 != null) {
                if (testPurchase3.canPurchase != true) {
                    billingDbInstance.skuDetailsDao().insertOrUpdate(
                        sku = PremiumSkus.SUBS_SKUS[2], true
                    )
                }
            }
            val testPurchase4 = billingDbInstance.skuDetailsDao()
                .getById(PremiumSkus.SUBS_SKUS[3])
            if (testPurchase4 != null) {
                if (testPurchase4.canPurchase != true) {
                    billingDbInstance.skuDetailsDao().insertOrUpdate(
                        sku = PremiumSkus.SUBS_SKUS[3], true
                    )
                }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    // Marks the bought SKU as no longer purchasable, but only for the first three SUBS_SKUS and
    // only when the row exists with canPurchase true; any other product id changes nothing.
    private fun disburseNonConsumableEntitlement(purchase: Purchase) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            try {
                when (purchase.products[0]) {
                    PremiumSkus.SUBS_SKUS[0] -> {
                        val testPurchase = billingDbInstance.skuDetailsDao()
                            .getById(PremiumSkus.SUBS_SKUS[0])
                        if (testPurchase != null) {
                            if (testPurchase.canPurchase == true) {
                                billingDbInstance.skuDetailsDao().insertOrUpdate(
                                    sku = purchase.products[0], false
                                )
                            }
                        }
                    }

                    PremiumSkus.SUBS_SKUS[1] -> {
                        val testPurchase = billingDbInstance.skuDetailsDao()
                            .getById(PremiumSkus.SUBS_SKUS[1])
                        if (testPurchase != null) {
                            if (testPurchase.canPurchase == true) {
                                billingDbInstance.skuDetailsDao().insertOrUpdate(
                                    sku = purchase.products[0], false
                                )
                            }
                        }
                    }

                    PremiumSkus.SUBS_SKUS[2] -> {

                        val testPurchase = billingDbInstance.skuDetailsDao()
                            .getById(PremiumSkus.SUBS_SKUS[2])
                        if (testPurchase != null) {
                            if (testPurchase.canPurchase == true) {
                                billingDbInstance.skuDetailsDao().insertOrUpdate(
                                    sku = purchase.products[0], false
                                )
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    // Checks the purchase's original JSON against its signature using Security.verifyPurchaseKey.
    internal fun isSignatureValid(purchase: Purchase): Boolean {
        return Security.verifyPurchaseKey(
            Security.BASE_64_ENCODED_PUBLIC_KEY, purchase.originalJson, purchase.signature
        )
    }

    // A disconnected service triggers a reconnect but still returns false, so the current query is
    // skipped; the next successful setup queries purchases again.
    private fun isSubscriptionSupported(): Boolean {
        val billingResult =
            storeBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> succeeded = true
        }

        return succeeded
    }

    // Does nothing if details have not loaded yet or the map has no entry for this SKU.
    fun launchBillingFlow(activity: Activity, skuDetailsModel: SkuDetailsModel) {
        val productDetails = productsWithProductDetails.value?.get(skuDetailsModel.sku)
        productDetails?.let { launchBillingFlow(activity, it) }
    }

    private fun launchBillingFlow(
        activity: Activity, productDetails: ProductDetails
    ) {
        // Uses the first subscription offer's token.
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParamsList =
            listOf(offerToken?.let {
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(it).build()
            })
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        storeBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    // OK results are processed like queried purchases; cancellations go to listeners; a dropped
    // service reconnects; other codes are ignored.
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    processPurchases(it.toSet())
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.e("TAG", "onPurchasesUpdated: User canceled the purchase")
                callBillingResponseListener(billingResult.responseCode)
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {

                connectToPlayBillingService()
            }

            // Re-queries owned subscriptions so an already-owned item still gets processed and
            // acknowledged.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                queryPurchasesAsync()
            }

        }


    }

    // Passes the code to every registered listener in the order they were added.
    private fun callBillingResponseListener(billingResultResponseCode: Int) {
        purchaseResultResponseListener.forEach {
            it.onResponseCode(billingResultResponseCode)
        }
    }


    fun addBillingResponseListener(billingResultListener: BillingCancelListener) {
        purchaseResultResponseListener.add(billingResultListener)
    }


}
