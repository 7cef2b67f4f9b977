package com.example.sketchpro

import android.app.LocaleManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.ads.FullScreenAds
import com.example.sketchpro.ads.subscription.localdb.BillingDbInstance
import com.example.sketchpro.ads.subscription.localdb.SkuDetailsModel
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.AppTimer
import com.example.sketchpro.utils.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 1 and 2: the splash screen and the first run (Language → Onboarding → Premium). */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val prefs get() = DataStoreManager(context)

    @Before
    fun setUp() = freshInstall(firstRunDone = false)

    /** Job 1: the button reads Loading… until the splash ad has its answer, then Start; on a first
     *  run Start opens Language. Leaving the app just after Start (before its short wait ends) ends
     *  the navigation with the screen. */
    @Test
    fun splashTurnsToStartAndFirstRunOpensLanguage() {
        val activity = AppHost.launch().get()
        val button = activity.findViewById<TextView>(R.id.BtnSplash)
        assertEquals("Loading…", button.text.toString())
        AppHost.idleUntil(60) { button.text.toString() == "Start" }
        button.performClick()
        AppHost.idleUntil { AppHost.nav(activity).currentDestination?.id == R.id.idLanguageFragment }

        val leaving = startAndTap()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        leaving.pause().stop().destroy()
        AppHost.idle()
    }

    /** Job 1 after the first run: Splash skips Language and Onboarding, to Premium (opened from the
     *  splash) while unpaid, and to Home once billing stores a purchased product. */
    @Test
    fun laterRunsSkipFirstRunScreens() {
        freshInstall(firstRunDone = true)
        val unpaid = startAndTap().get()
        AppHost.idleUntil { AppHost.nav(unpaid).currentDestination?.id == R.id.idPremiumFragment }
        assertEquals("Splash", AppHost.nav(unpaid).currentBackStackEntry?.arguments?.getString("FromSplash"))

        runBlocking(Dispatchers.IO) {
            BillingDbInstance.getInstance(context).skuDetailsDao().insert(
                SkuDetailsModel(false, "sku_monthly_sub_trace", "subs", "PKR 1,500.00", null, null, null, null, "3", "PKR")
            )
        }
        val paid = startAndTap().get()
        AppHost.idleUntil { AppHost.nav(paid).currentDestination?.id == R.id.idDrawingFragment }
    }

    /** Job 2: search with no match shows the empty text; a pick shows Done; Done saves and applies
     *  the language and opens Onboarding, where back is ignored; Next, Next, Finish records
     *  onboarding and opens Premium from the splash flow. */
    @Test
    fun firstRunLanguageThenOnboardingReachesPremium() {
        val activity = startAndTap().get()
        val nav = AppHost.nav(activity)
        AppHost.idleUntil { nav.currentDestination?.id == R.id.idLanguageFragment }
        AppHost.idle()

        val search = activity.findViewById<EditText>(R.id.eTSearchLanguages)
        val noLanguage = activity.findViewById<View>(R.id.txvNoLanguageAvailable)
        search.setText("xyz")
        AppHost.idleUntil { noLanguage.visibility == View.VISIBLE }
        search.setText("fren")
        AppHost.idleUntil { noLanguage.visibility == View.GONE }

        val list = activity.findViewById<RecyclerView>(R.id.rvLanguages)
        AppHost.idleUntil { list.adapter?.itemCount == 1 && list.getChildAt(0) != null }
        list.getChildAt(0).findViewById<View>(R.id.itemViewLanguage).performClick()
        val done = activity.findViewById<View>(R.id.BtnLanguageSelected)
        AppHost.idleUntil { done.visibility == View.VISIBLE }
        done.performClick()
        AppHost.idleUntil { nav.currentDestination?.id == R.id.idOnboardingFragment }
        AppHost.idleUntil { runBlocking { prefs.getData("lang_selected", "") } == "fr" }
        assertEquals("fr", context.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags())

        AppHost.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        assertEquals(R.id.idOnboardingFragment, nav.currentDestination?.id)

        val next = activity.findViewById<TextView>(R.id.BtnOnboarding)
        for (label in listOf("Next", "Next", "Finish")) {
            AppHost.idleUntil { next.text.toString() == label }
            next.performClick()
            AppHost.idle()
        }
        AppHost.idleUntil { nav.currentDestination?.id == R.id.idPremiumFragment }
        assertEquals("Splash", nav.currentBackStackEntry?.arguments?.getString("FromSplash"))
        assertTrue(runBlocking { prefs.getData("onBoarding_done", false) })
        assertEquals(false, runBlocking { prefs.getData("first_time_lang_selected", true) })
    }

    /** Launches the app and taps Start once the splash is ready. */
    private fun startAndTap(): ActivityController<MainActivity> {
        val controller = AppHost.launch()
        val button = controller.get().findViewById<TextView>(R.id.BtnSplash)
        AppHost.idleUntil(60) { button.text.toString() == "Start" }
        button.performClick()
        return controller
    }
}

/** A new install in a new process: no preferences, no stored products, no start state left in
 *  the app's singletons (Robolectric keeps app statics from test to test). With [firstRunDone]
 *  the language was chosen and onboarding finished earlier. */
internal fun freshInstall(firstRunDone: Boolean) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    runBlocking {
        context.dataStore.edit { it.clear() }
        if (firstRunDone) {
            DataStoreManager(context).saveData("first_time_lang_selected", false)
            DataStoreManager(context).saveData("onBoarding_done", true)
        }
    }
    runBlocking(Dispatchers.IO) { BillingDbInstance.getInstance(context).skuDetailsDao().deleteAll() }
    AppTimer.stopTimer(false)
    staticFlag(AppTimer::class.java, "_isFinished").value = false
    staticFlag(FullScreenAds::class.java, "_loadAnswered").value = false
    FullScreenAds::class.java.getDeclaredField("isLoading").apply { isAccessible = true }.setBoolean(null, false)
}

@Suppress("UNCHECKED_CAST")
private fun staticFlag(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableStateFlow<Boolean>
