/*
 * Runs the splash screen: a start button that becomes usable when the view model reports success,
 * a full-screen ad on click, and routing to the next screen once the ad is dismissed, fails to
 * show or is not available. The view model's button-state flow drives the button, and
 * gotoNextScreen reads two preferences once, then navigates after a short delay. A native ad is
 * drawn into the splash layout whenever the shared splashNativeConfig callback receives fetched ad
 * data.
 */
package com.example.sketchpro.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showFullScreenAdsSplash
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.databinding.FragmentSplashBinding
import com.example.sketchpro.ui.helper.UiState
import com.example.sketchpro.utils.AppTimer
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.splashNativeConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment(), AdsListener {
    /**
     * Created once per fragment instance, so onCreateView hands back the same root view and button
     * state if the view is recreated.
     */
    private val binding by lazy {
        FragmentSplashBinding.inflate(layoutInflater)
    }
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        firebaseAnalytics("splash_screen", "splash_open")
        // gotoNextScreen disables this button, and the lazy binding survives view recreation, so
        // the button is re-enabled here.
        binding.BtnSplash.isEnabled = true
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.splashButtonVisible.collect { splashState ->

                with(binding) {
                    // Loading only relabels the button; Success makes it visible and attaches the
                    // click handler.
                    when (splashState) {

                        is UiState.Loading -> {
                            BtnSplash.text = getString(R.string.loading_splash_btn)
                        }
                        is UiState.Success -> {
                            BtnSplash.beVisible()
                            BtnSplash.setText(getString(R.string.start_splash_btn))
                            // A repeated Success emission replaces the listener, so one tap starts
                            // only one ad flow.
                            BtnSplash.setOnClickListener {
                                firebaseAnalytics("splash_screen","splash_btn_clicked")

                                // Dismissal, failure to show and no available ad all lead to
                                // gotoNextScreen, so the user moves on whether or not an ad
                                // appears.
                                showFullScreenAdsSplash(
                                    requireActivity(),
                                    Ads.val_splash_screen_interstitial,
                                    this@SplashFragment,

                                    fullScreenAdShow = {
                                        logD("fullscreen_ads fullScreenAdShow")
                                    },
                                    fullScreenAdDismissed = {
                                        logD("fullscreen_ads fullScreenAdDismissed")
                                        gotoNextScreen()
                                    },
                                    fullScreenAdFailedToShow = {
                                        logD(" fullscreen_ads in fragment fullScreenAdFailedToShow")
                                        gotoNextScreen()
                                    },
                                    fullScreenAdNotAvailable = {
                                        logD(" fullscreen_ads in fragment fullScreenAdNotAvailable")
                                        gotoNextScreen()
                                    }
                                )
                            }
                        }
                    }
                    logD("FlowSplash: onViewCreated:$splashState")
                }
            }
        }

        isFragmentVisible {
            // Stores this lambda in the shared splashNativeConfig holder, so it runs each time
            // that holder is invoked with fetched data; activity?.let skips drawing when no host
            // activity is attached.
            splashNativeConfig = { fetchedNativeData ->
                logD("splashNativeRemote: splash->" + Ads.val_splash_screen_native)
                activity?.let { hostActivity ->
                    binding.apply {
                        showNativeAdsOneVideo(
                            hostActivity,
                            nativeAdsFrame,
                            adsText,
                            fetchedNativeData,
                            getString(R.string.splash_screen_native),
                            R.layout.native_ads_video_medium,
                            onAdLoaded = { AppTimer.stopTimer(true) })
                    }
                }
            }
        }
    }

    /**
     * Runs doWork only while the fragment is added and not detached; otherwise the work is dropped
     * silently.
     */
    private fun isFragmentVisible(doWork: () -> Unit) {
        if (isAdded && !isDetached) {
            doWork()
        }
    }

    fun gotoNextScreen() {
        // Disabled first so a second tap cannot start another navigation while the preferences are
        // read.
        binding.BtnSplash.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes the current value of each preference flow once, then stops collecting.
            val lang = viewModel.firstLangPref.first()
            val onboarding = viewModel.onBoardingPref.first()
            logD("gotoNextScreen: lang->$lang onboarding->$onboarding")
            // The preference reads suspend, so the fragment may have been removed by the time they
            // return.
            if (!isAdded) return@launch
            // The fragment may have left its host during the 150 ms wait, so the posted block
            // checks again.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded || isDetached) return@postDelayed
                // Order matters: the language flag wins over onboarding. For example, lang false,
                // onboarding true and no purchase leads to the premium screen with FromSplash set
                // to "Splash".
                when {
                    lang -> {
                        firebaseAnalytics("app_launch","is_first_time=true")
                        findNavController()
                            .navigate(R.id.idLanguageFragment)
                    }
                    !onboarding ->
                        findNavController()
                            .navigate(R.id.idOnboardingFragment)
                    else -> {
                        // Purchased users skip the premium screen and go straight to drawing.
                        val isPremium = isAlreadyPurchased(requireContext())
                        if (isPremium) {
                            findNavController().navigate(R.id.idDrawingFragment)
                        } else {
                            // Carries the FromSplash entry to the premium destination, the only
                            // route here that passes arguments.
                            val bundle = Bundle()
                            bundle.apply {
                                putString("FromSplash","Splash")
                            }
                            findNavController()
                                .navigate(R.id.idPremiumFragment, bundle)
                        }
                    }
                }
            }, 150)
        }
    }
}
