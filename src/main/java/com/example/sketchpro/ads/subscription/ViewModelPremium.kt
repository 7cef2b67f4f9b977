package com.example.sketchpro.ads.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.sketchpro.ads.subscription.localdb.SkuDetailsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The premium screens' access to billing: the stored products and the purchase flow. */
@HiltViewModel
class ViewModelPremium @Inject constructor(
    private val repositoryPremium: RepositoryPremium
) : ViewModel() {

    init {
        repositoryPremium.startDataSourceConnections()
    }

    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> =
        repositoryPremium.subSkuDetailsModelListLiveData

    /**
     * The stored product with this id, or null. The billing database refuses queries on the main
     * thread, so the lookup runs on the IO dispatcher while the caller waits for the one row.
     */
    fun getBySkuId(sku: String): SkuDetailsModel? = runBlocking(Dispatchers.IO) {
        repositoryPremium.billingDbInstance.skuDetailsDao().getById(sku)
    }

    /** Starts the Play purchase flow for the product; nothing happens until Play has answered. */
    fun makePurchase(activity: Activity, sku: SkuDetailsModel) {
        repositoryPremium.launchBillingFlow(activity, sku)
    }
}
