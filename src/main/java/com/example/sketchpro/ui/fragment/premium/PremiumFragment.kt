/*
 * Shows a subscription paywall with weekly, monthly and yearly plan cards and starts a purchase
 * for whichever card is selected. initPremium observes the SKU list from ViewModelPremium, fills
 * each card's price, and builds the trial caption and button label for each plan. The card click
 * handlers then swap those prepared strings into the shared caption and button. The fields
 * selectedPlan, selectedCard, productId and priceFirebase are shared between the click handlers,
 * the observer and the analytics call. A SKU that reports it cannot be purchased is treated as
 * already owned, which unlocks the app and navigates away.
 */
package com.example.sketchpro.ui.fragment.premium

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.billing.PurchasePrefs
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.firebaseAnalyticsPurchase
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.loadFullScreenAds
import com.example.sketchpro.ads.showFullScreenAdsOnResume
import com.example.sketchpro.ads.subscription.ViewModelPremium
import com.example.sketchpro.databinding.FragmentPremiumBinding
import com.example.sketchpro.utils.howToUnsubscribe
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.privacyPolicy
import com.example.sketchpro.utils.showToast
import com.example.sketchpro.utils.termAndCondition
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PremiumFragment as the superclass, and it performs injection before the
 * fragment's own lifecycle code runs.
 */
@AndroidEntryPoint(Fragment::class)
class PremiumFragment : Hilt_PremiumFragment(), AdsListener {
    /**
     * The binding is inflated once, on first access, and the same instance is returned from
     * onCreateView and used by every handler.
     */
    private val binding: FragmentPremiumBinding by lazy {
        FragmentPremiumBinding.inflate(layoutInflater)
    }
    private val premiumViewModel: ViewModelPremium by viewModels()
    private val viewModel: PremiumViewModel by viewModels()
    private lateinit var selectedCard: ConstraintLayout
    /**
     * Plan codes are 1 for weekly, 2 for monthly and 3 for yearly. The default of 2 matches the
     * monthly card that onViewCreated marks as selected.
     */
    private var selectedPlan = 2
    /**
     * These three per-plan captions stay empty until the SKU observer fills them, so tapping a
     * card before the data arrives shows an empty caption.
     */
    private var perWeekPriceCalculation = ""
    private var perMonthPriceCalculation = ""

    private var perYearPriceCalculation = ""
    /**
     * Button labels per plan, filled by the SKU observer and copied into btnContinue when the
     * matching card is tapped.
     */
    private var btnContinueTextWeekly = ""
    private var btnContinueTextMonthly = ""
    private var btnContinueTextYearly = ""

    /**
     * These three callbacks only defer to AdsListener's default implementations; the fragment
     * passes itself as the listener to showFullScreenAdsOnResume.
     */
    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
    }

    override fun adFailed() {
        super.adFailed()
    }

    override fun adLoaded() {
        super.adLoaded()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * productId holds the text of the selected card's title view, and priceFirebase holds the text
     * of its price. Both feed sendPurchaseEventToFirebase.
     */
    private var productId = ""
    private var priceFirebase = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("premium_screen", "premium_screen_open")
        // The observer must be registered here rather than in onCreate because it is bound to
        // viewLifecycleOwner.
        initPremium()
        // selectedCard has to be set before any click can reach selectCard, which reads it.
        // Monthly is the initial choice to agree with selectedPlan = 2.
        selectedCard = binding.cardMonthly
        activity?.let { fragmentActivity ->
            if (!isAdded || isDetached) return@let
            // Starts productId from the monthly title so analytics have a value even if the user
            // never taps a card.
            productId = binding.txvTitleMonthly.text.toString()
            binding.tvTerms.setOnClickListener {
                fragmentActivity.termAndCondition()
            }

            binding.tvPrivayPolicy.setOnClickListener {
                fragmentActivity.privacyPolicy()
            }

            binding.tvRestore.setOnClickListener {
                fragmentActivity.howToUnsubscribe()
            }

            // Each card handler follows the same order: record the plan code, restyle the cards,
            // capture the title and price for analytics, then show the caption and button text
            // prepared by initPremium.
            binding.cardWeekly.setOnClickListener {
                selectedPlan = 1
                selectCard(binding.cardWeekly)
                productId = binding.txvTitleWeekly.text.toString()
                priceFirebase =binding.tvPriceWeekly.text.toString()
                binding.tvFreeTrialThen.text = perWeekPriceCalculation
                binding.btnContinue.text = btnContinueTextWeekly


            }

            binding.cardMonthly.setOnClickListener {
                selectedPlan = 2
                selectCard(binding.cardMonthly)
                productId = binding.txvTitleMonthly.text.toString()
                priceFirebase =binding.tvPriceMonthly.text.toString()
                binding.tvFreeTrialThen.text = perMonthPriceCalculation
                binding.btnContinue.text = btnContinueTextMonthly
            }

            binding.cardYearly.setOnClickListener {
                selectedPlan = 3
                selectCard(binding.cardYearly)
                productId = binding.txvTitleYearly.text.toString()
                priceFirebase =binding.tvPriceYear.text.toString()
                binding.tvFreeTrialThen.text = perYearPriceCalculation
                binding.btnContinue.text = btnContinueTextYearly
            }

            // Logs the subscribe click and the product, then maps the plan code to a SKU id. If
            // getBySkuId returns null, for example before the SKU list has loaded, the let block
            // is skipped and no purchase flow starts.
            binding.btnContinue.setOnClickListener {
                logD("PremiumPlan: selectedPlan-> " + selectedPlan)
                if (selectedPlan == 0) {
                    showToast("Please select a plan")
                    return@setOnClickListener
                }
                firebaseAnalytics("premium_screen", "premium_screen_subscribe_clicked")
                firebaseAnalytics("purchase_started", "product_id=" + productId)

                when (selectedPlan) {
                    1 -> {
                        premiumViewModel.getBySkuId("sku_weekly_sub_trace")
                            ?.let { skuDetails -> premiumViewModel.makePurchase(fragmentActivity, skuDetails) }
                    }

                    2 -> {
                        premiumViewModel.getBySkuId("sku_monthly_sub_trace")
                            ?.let { skuDetails -> premiumViewModel.makePurchase(fragmentActivity, skuDetails) }
                    }

                    3 -> {
                        premiumViewModel.getBySkuId("sku_yearly_sub_trace")
                            ?.let { skuDetails -> premiumViewModel.makePurchase(fragmentActivity, skuDetails) }
                    }

                    4 -> {
                        premiumViewModel.getBySkuId("sku_weekly_sub_trace1")
                            ?.let { skuDetails -> premiumViewModel.makePurchase(fragmentActivity, skuDetails) }
                    }
                }
            }

            // Closing depends on how the screen was opened. Coming from splash goes forward to the
            // drawing screen. Opening with onStartPremium set shows an interstitial first and
            // leaves in every ad outcome. Any other entry just pops the back stack.
            binding.icCross.setOnClickListener {
                val isFromSplash = arguments?.getString("FromSplash")
                val isFromOnStartPremium = arguments?.getBoolean("onStartPremium")
                if (isFromSplash == "Splash") {  // Splash screen ne bhejo ho
                    findNavController().navigate(R.id.idDrawingFragment)
                } else if (isFromOnStartPremium == true) {
                    showFullScreenAdsOnResume(
                        activity = fragmentActivity,
                        adUnit = Ads.val_scr_premium_and_interstitial,
                        adListener = this,
                        onLoaded = { },
                        onShown = { moveBack() },
                        onFailed = { moveBack() },
                        onDismiss = { moveBack() }
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }


    // Preloads the full-screen ad that the close button may later show, unless
    // Ads.val_inner_interstitial is set.
    if (!Ads.val_inner_interstitial) loadFullScreenAds(
        requireActivity(),
        Ads.val_scr_premium_and_interstitial,
        getString(R.string.on_resume_interstitial)
    )
}

    /**
     * Runs from onShown, onFailed and onDismiss, so it can fire more than once for a single ad.
     * Disabling both buttons first blocks further taps while the delayed pop is pending.
     */
    private fun moveBack() {
        binding.icCross.isEnabled = false
        binding.btnContinue.isEnabled = false
        // The pop waits 150 ms and only runs if the fragment is still attached, because
        // findNavController needs a live fragment.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {
                findNavController().popBackStack()
            }
        }, 150)
    }


    private fun initPremium() {

        // Called on every emission of the SKU list. Each entry is matched by its exact SKU id, and
        // entries with other ids are ignored.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(viewLifecycleOwner) { subSkuDetailsModelList ->

            logD("premium_ads: " + subSkuDetailsModelList.size)
            for (subSkuDetailsModel in subSkuDetailsModelList) {
                logD("premium_ads: " + subSkuDetailsModelList.size)
                if (subSkuDetailsModel.sku == "sku_weekly_sub_trace") {
                    binding.tvPriceWeekly.text = subSkuDetailsModel.price + "/-"
                    // Missing price or currency fall back to "0.0" and "PKR" so the formatting
                    // below always gets values.
                    val rawPrice = subSkuDetailsModel.price ?: "0.0"
                    val currency = subSkuDetailsModel.priceCurrencyCode ?: "PKR"
                    val period =
                        subSkuDetailsModel.freeTrialPeriod // e.g., "P3D" for 3 days

                    // Extract the day count from periods like "P3D"

                    val trialDays = if (period != null && (period.startsWith("P") && period.endsWith("D"))) {
                        period.removePrefix("P").removeSuffix("D")
                    } else {
                        period
                    }

                    // Keeps only digits and dots, so "$4.99" becomes 4.99. Dividing by 7 gives a
                    // per-day figure of about 0.71 for a weekly price.
                    val priceValue = rawPrice.replace(Regex("[^\\d.]"), "").toDoubleOrNull() ?: 0.0
                    val pricePerWeek = priceValue / 7

                    logD("FreeTrialCheck: week->"+trialDays)


                    // A trial counts as present when the period is non-empty and not "0". In that
                    // case the trial-format string receives the day count before the price,
                    // currency, unit and per-day price.
                    val formattedText = if (!period.isNullOrEmpty() && period != "0") {
                        getString(R.string._3_days_free_then_550_00_pkr_month,trialDays?.toIntOrNull(),priceValue,currency,"week",pricePerWeek)
                    } else {
                        getString(R.string._then_550_00_pkr_month,priceValue,currency,"week",pricePerWeek)
                    }
                    perWeekPriceCalculation = formattedText

                    btnContinueTextWeekly = if (!period.isNullOrEmpty() && period != "0") {
                        getString(R.string.start_3_days_free_trial,trialDays?.toIntOrNull())
                    } else {
                        getString(R.string.subscribe_now_premium)
                    }

                    // A SKU that cannot be purchased is taken as already owned. The code stores
                    // "inApp" = true, reports the purchase, and jumps to the drawing screen. The
                    // same block appears in all three branches.
                    if (!subSkuDetailsModel.canPurchase) {
                        PurchasePrefs(requireContext()).putBoolean(
                            "inApp", true
                        )
                        sendPurchaseEventToFirebase(currency)
                        showToast("SuccessFully Purchased")
                        findNavController().navigate(R.id.idDrawingFragment)
                    }

                }
                if (subSkuDetailsModel.sku == "sku_monthly_sub_trace") {
                    binding.tvPriceMonthly.text = subSkuDetailsModel.price + "/-"

                    logD("Monthly: " + subSkuDetailsModel.price + "/month")
                    val rawPrice = subSkuDetailsModel.price ?: "0.0"
                    val currency = subSkuDetailsModel.priceCurrencyCode ?: "PKR"
                    val period = subSkuDetailsModel.freeTrialPeriod // e.g., "P3D"
                    // Seeds priceFirebase with the monthly price, since monthly is the default
                    // selection and no card may ever be tapped.
                    priceFirebase = rawPrice

                    val trialDays =
                        if (period != null && (period.startsWith("P") && period.endsWith("D"))) {
                            period.removePrefix("P").removeSuffix("D")
                        } else {
                            period
                        }

                    // Convert to numbers
                    val priceValue =
                        rawPrice.replace(Regex("[^\\d.]"), "").toDoubleOrNull() ?: 0.0
                    // Monthly price per day, so 300.0 / 30 gives 10.0.
                    val pricePerMonth = priceValue / 30


                    val hasTrial = !period.isNullOrEmpty() && period != "0"
                    val formattedText = if (hasTrial) {
                        getString(R.string._3_days_free_then_550_00_pkr_month,
                            trialDays?.toIntOrNull(),
                            priceValue,
                            currency,
                            "month",
                            pricePerMonth
                        )
                    } else {

                        getString(R.string._then_550_00_pkr_month,
                            priceValue,
                            currency,
                            "month",
                            pricePerMonth
                        )

                    }

                    perMonthPriceCalculation = formattedText
                     // Only the monthly branch writes straight into the visible caption and
                     // button, because the monthly card is the one selected on entry. Weekly and
                     // yearly text is shown only when their cards are tapped.
                     binding.tvFreeTrialThen.text = perMonthPriceCalculation
                    binding.btnContinue.text = if (hasTrial) {
                        getString(R.string.start_3_days_free_trial,
                            trialDays?.toIntOrNull()
                        )
                    } else {
                        getString(R.string.subscribe_now_premium)
                    }

                    btnContinueTextMonthly = if (hasTrial) {
                        getString(R.string.start_3_days_free_trial,
                            trialDays?.toIntOrNull()
                        )
                    } else {
                        getString(R.string.subscribe_now_premium)
                    }

                    if (!subSkuDetailsModel.canPurchase) {
                        PurchasePrefs(requireContext()).putBoolean(
                            "inApp", true)
                        sendPurchaseEventToFirebase(currency)
                        showToast("SuccessFully Purchased")
                        findNavController().navigate(R.id.idDrawingFragment)
                    }

                }
                if (subSkuDetailsModel.sku == "sku_yearly_sub_trace") {
                    binding.tvPriceYear.text = subSkuDetailsModel.price + "/-"

                    logD("Yearly: " + subSkuDetailsModel.price)

                    val rawPrice = subSkuDetailsModel.price ?: "0.0"
                    val currency = subSkuDetailsModel.priceCurrencyCode ?: "PKR"
                    val period = subSkuDetailsModel.freeTrialPeriod // e.g., "P3D"

                    val trialDays =
                        if (period != null && (period.startsWith("P") && period.endsWith("D"))) {
                            period.removePrefix("P").removeSuffix("D")
                        } else {
                            period
                        }

                    // Convert to numbers
                    val priceValue =
                        rawPrice.replace(Regex("[^\\d.]"), "").toDoubleOrNull() ?: 0.0
                    // Yearly price per day, so 3650.0 / 365 gives 10.0.
                    val pricePerYear = priceValue / 365


                    val hasTrial = !period.isNullOrEmpty() && period != "0"
                    val formattedText = if (hasTrial) {
                        getString(R.string._3_days_free_then_550_00_pkr_month,
                            trialDays?.toIntOrNull(),
                            priceValue,
                            currency,
                            "year",
                            pricePerYear
                        )
                    } else {

                        getString(R.string._then_550_00_pkr_month,
                            priceValue,
                            currency,
                            "year",
                            pricePerYear
                        )

                    }

                    perYearPriceCalculation = formattedText

                    btnContinueTextYearly = if (hasTrial) {
                        getString(R.string.start_3_days_free_trial,
                            trialDays?.toIntOrNull()
                        )
                    } else {
                        getString(R.string.subscribe_now_premium)
                    }

                    if (!subSkuDetailsModel.canPurchase) {
                        PurchasePrefs(requireContext()).putBoolean(
                            "inApp", true)
                        sendPurchaseEventToFirebase(currency)
                        showToast("SuccessFully Purchased")
                        findNavController().navigate(R.id.idDrawingFragment)
                    }
                }


            }
        }


    }

    /**
     * Tapping the card that is already selected returns early, so it is not restyled. Otherwise
     * the old card gets the normal background and smaller size, the new card gets the selected
     * look, and the new card is remembered.
     */
    private fun selectCard(newSelected: ConstraintLayout) {
        if (newSelected == selectedCard) return

        val bgInactive =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_price_card_normal)
        val bgActive = ContextCompat.getDrawable(requireContext(), R.drawable.bg_price_card_selected)

        selectedCard.background = bgInactive
        updateCardSelection(selectedCard, isSelected = false)

        newSelected.background = bgActive
        updateCardSelection(newSelected, isSelected = true)

        selectedCard = newSelected
    }

    /**
     * The selected card grows from _80sdp × _100sdp to _85sdp × _115sdp. Elevation goes from 4 to
     * 12; View.elevation takes pixels, so these are raw pixels, not dp.
     */
    private fun updateCardSelection(card: ConstraintLayout, isSelected: Boolean) {
        val widthPx =
            resources.getDimensionPixelSize(if (isSelected) R.dimen._85sdp else R.dimen._80sdp)
        val heightPx =
            resources.getDimensionPixelSize(if (isSelected) R.dimen._115sdp else R.dimen._100sdp)

        val elevationPx = if (isSelected) 12f else 4f

        // Assigning layoutParams back, rather than only mutating them, makes the view request a
        // new layout so the size change takes effect.
        card.layoutParams = card.layoutParams.apply {
            width = widthPx
            height = heightPx
        }
        card.elevation = elevationPx
    }


    /**
     * Sends the purchase only when both productId and priceFirebase are set. The price is stripped
     * to digits and dots the same way as in initPremium.
     */
    private fun sendPurchaseEventToFirebase(currency: String) {
        // Firebase Analytics event after successful purchase

        if (productId.isNotEmpty() && priceFirebase.isNotEmpty()) {
           // Removes a trailing underscore-and-digits suffix, so "abc_3" becomes "abc", while
           // "abc" is left unchanged.
           val productIdFreeTrailRemove = productId.replace(Regex("_\\d+$"), "")
            firebaseAnalyticsPurchase(
                plan = productIdFreeTrailRemove,
                currency = currency,
                price = priceFirebase.replace(Regex("[^\\d.]"), "").toDouble()
            )
        }
    }


    /**
     * Hides the status and navigation bars while this screen is visible. A swipe shows them
     * temporarily.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            val window = it.window
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

    }

    /**
     * Brings the system bars back when the fragment stops, so other screens are not left in
     * immersive mode.
     */
    override fun onStop() {
        super.onStop()
        activity?.let {
            val window = it.window
            WindowInsetsControllerCompat(window, window.decorView).apply {
                show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

}
