package com.example.sketchpro

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.ads.subscription.Security
import com.example.sketchpro.ads.subscription.localdb.BillingDbInstance
import com.example.sketchpro.ads.subscription.localdb.SkuDetailsModel
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.utils.isAlreadyPurchased
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 3: the Premium screen over the SKU rows that billing stores, and the purchase check. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val dao get() = BillingDbInstance.getInstance(context).skuDetailsDao()

    private fun sku(id: String, price: String, trialDays: String, canPurchase: Boolean = true) =
        SkuDetailsModel(canPurchase, id, "subs", price, null, null, null, null, trialDays, "PKR")

    /** A user past the first run, with the three plans stored as billing stores them. */
    @Before
    fun storedPlans() {
        freshInstall(firstRunDone = true)
        runBlocking(Dispatchers.IO) {
            dao.insert(sku("sku_weekly_sub_trace", "PKR 700.00", "0"))
            dao.insert(sku("sku_monthly_sub_trace", "PKR 1,500.00", "3"))
            dao.insert(sku("sku_yearly_sub_trace", "PKR 7,300.00", "7"))
        }
    }

    /** Cards show the stored prices, the monthly plan (preselected) its trial text; picking the
     *  weekly card resizes it and updates the texts; Continue with no store leaves the app unpaid;
     *  the close button of a Premium opened from Splash goes Home. */
    @Test
    fun plansPricesSelectionContinueAndClose() {
        val activity = openPremium()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        AppHost.idleUntil { text(R.id.tvPriceMonthly) == "PKR 1,500.00/-" }
        assertEquals("PKR 700.00/-", text(R.id.tvPriceWeekly))
        assertEquals("PKR 7,300.00/-", text(R.id.tvPriceYear))
        assertEquals("3 days free, then 1500.00 PKR/month (50.00 PKR/day)", text(R.id.tvFreeTrialThen))
        assertEquals("Start 3-Day Free Trial", text(R.id.btnContinue))

        val weekly = activity.findViewById<View>(R.id.cardWeekly)
        weekly.performClick()
        assertEquals("Then 700.00 PKR/week (100.00 PKR/day)", text(R.id.tvFreeTrialThen))
        assertEquals("Subscribe Now", text(R.id.btnContinue))
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._115sdp), weekly.layoutParams.height)
        activity.findViewById<View>(R.id.cardYearly).performClick()
        assertEquals("7 days free, then 7300.00 PKR/year (20.00 PKR/day)", text(R.id.tvFreeTrialThen))

        activity.findViewById<View>(R.id.btnContinue).performClick()
        AppHost.idle(2)
        assertEquals(R.id.idPremiumFragment, AppHost.nav(activity).currentDestination?.id)
        assertFalse(isAlreadyPurchased(activity))

        activity.findViewById<View>(R.id.icCross).performClick()
        AppHost.idleUntil { AppHost.nav(activity).currentDestination?.id == R.id.idDrawingFragment }
    }

    /** A stored row that billing marked not purchasable (owned) makes the app premium and leaves
     *  the Premium screen for Home. */
    @Test
    fun ownedPlanMarksPurchasedAndGoesHome() {
        val activity = openPremium()
        AppHost.idleUntil { activity.findViewById<TextView>(R.id.tvPriceMonthly).text.toString() == "PKR 1,500.00/-" }
        runBlocking(Dispatchers.IO) { dao.insert(sku("sku_weekly_sub_trace", "PKR 700.00", "0", canPurchase = false)) }
        AppHost.idleUntil { AppHost.nav(activity).currentDestination?.id == R.id.idDrawingFragment }
        assertTrue(isAlreadyPurchased(activity))
        assertEquals("SuccessFully Purchased", ShadowToast.getTextOfLatestToast())
    }

    /** The purchase check: a signature made with the key verifies, a tampered purchase does not,
     *  and with no key (the app ships none) nothing verifies. */
    @Test
    fun purchaseSignatureCheck() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val json = """{"productId":"sku_monthly_sub_trace","purchaseState":0}"""
        val signature = Base64.getEncoder().encodeToString(
            Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(json.toByteArray()) }.sign()
        )
        val key = Base64.getEncoder().encodeToString(keys.public.encoded)
        assertTrue(Security.verifyPurchaseKey(key, json, signature))
        assertFalse(Security.verifyPurchaseKey(key, json.replace("0}", "1}"), signature))
        assertFalse(Security.verifyPurchaseKey("", json, signature))
        assertFalse(Security.verifyPurchaseKey(Security.BASE_64_ENCODED_PUBLIC_KEY, json, signature))
    }

    /** Launches the app and taps Start: unpaid and past the first run, Splash opens Premium. */
    private fun openPremium(): MainActivity {
        val activity = AppHost.launch().get()
        val button = activity.findViewById<TextView>(R.id.BtnSplash)
        AppHost.idleUntil(60) { button.text.toString() == "Start" }
        button.performClick()
        AppHost.idleUntil { AppHost.nav(activity).currentDestination?.id == R.id.idPremiumFragment }
        return activity
    }
}
