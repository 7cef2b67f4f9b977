/*
 * Shows the onboarding pager and leads from it to Home or Premium. onViewCreated builds the
 * adapter with three fixed pages, wires the dots and the button, and starts two native ads.
 * loadFullScreenAdPage then waits for the full-screen ad view and has the adapter insert it as an
 * extra page. Both the button's label and its action depend on whether the current page is the
 * last, so updateButtonText runs after every page change and every change in page count.
 */
package com.example.sketchpro.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showNativeAdsOnBoarding
import com.example.sketchpro.ads.showNativeAdsThirdVideo
import com.example.sketchpro.databinding.FragmentOnboardingBinding
import com.example.sketchpro.databinding.ItemViewOnboardingAdBinding
import com.example.sketchpro.ui.fragment.onboarding.adapter.OnboardingAdapter
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment() {
    /**
     * Inflated once per fragment instance and then reused, so the same views come back if the view
     * is created again.
     */
    private val binding by lazy { FragmentOnboardingBinding.inflate(layoutInflater) }

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var onboardingAdapter: OnboardingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("onboarding_screen", "onboarding_open")
        // finishOnboarding leaves it disabled.
        binding.BtnOnboarding.isEnabled = true

        // With three pages and AD_POSITION 2, a loaded ad becomes the third of four pages, and
        // onboard3 moves to the fourth.
        onboardingAdapter = OnboardingAdapter(
            listOf(
                OnboardingAdapter.Page(R.raw.onboard1, R.string.draw_with_the_camera, R.string.sketch_freely_trace_clearly),
                OnboardingAdapter.Page(R.raw.onboard2, R.string.many_sketches_for_practice, R.string.discover_a_vast),
                OnboardingAdapter.Page(R.raw.onboard3, R.string.coloring_the_images, R.string.bring_your_sketches)
            )
        )
        binding.apply {
            onboardingViewPager.adapter = onboardingAdapter
            onboardingDotsIndicator.attachTo(onboardingViewPager)
            // Keeps the label in step with swipes as well as with button taps.
            onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateButtonText()
                }
            })
            updateButtonText()

            BtnOnboarding.setOnClickListener {
                val position = onboardingViewPager.currentItem
                // Example: with 3 pages, itemCount - 1 is 2, so taps on pages 0 and 1 advance and
                // a tap on page 2 finishes; once the ad page has joined, the last index becomes 3.
                if (position < onboardingAdapter.itemCount - 1) {
                    onboardingViewPager.currentItem = position + 1
                } else {
                    finishOnboarding()
                }
            }

            // The small slot hides itself when no ad comes.
            showNativeAdsThirdVideo(
                requireActivity(),
                smallNativeAdsFrame,
                smallAdsText,
                Ads.val_onboarding_native,
                getString(R.string.onboarding_native),
                R.layout.native_ads_7a_without_media
            )
        }
        // Runs after the adapter is set, because the ad callback reads onboardingAdapter and the
        // pager.
        loadFullScreenAdPage()
    }

    /**
     * The full-screen native ad loads into a page that joins the pager only once the ad view has
     * arrived, so no empty page shows when no ad comes.
     */
    private fun loadFullScreenAdPage() {
        // Inflated without a parent; the adapter later takes its root as the view of the ad page.
        val adBinding = ItemViewOnboardingAdBinding.inflate(layoutInflater)
        adBinding.frameLayout.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            // The ad helper adding a view into the frame is the sign that the ad is ready. Any
            // later child additions also reach addAdPage, which ignores them after the first.
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Not inserted behind the user's current page, which would shift it.
                if (isAdded && binding.onboardingViewPager.currentItem < OnboardingAdapter.AD_POSITION) {
                    logD("onboarding: full screen native ad page added")
                    onboardingAdapter.addAdPage(adBinding)
                    // The page count has changed, so the last page, and with it the label, may
                    // have changed too.
                    updateButtonText()
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        showNativeAdsOnBoarding(
            requireActivity(),
            adBinding.frameLayout,
            adBinding.adText,
            Ads.val_onboarding_fullscreen_native,
            getString(R.string.onboarding_fullscreen_native),
            R.layout.native_ads_video_large
        )
    }

    private fun updateButtonText() {
        val isLastPage = binding.onboardingViewPager.currentItem == onboardingAdapter.itemCount - 1
        binding.BtnOnboarding.text =
            getString(if (isLastPage) R.string.finish_onboarding else R.string.next_onboarding)
    }

    /**
     * Records that onboarding is done, then goes on as Splash does: Home when purchased, else
     * Premium opened from the splash flow.
     */
    private fun finishOnboarding() {
        // Stops repeated taps from saving and navigating twice while the save runs.
        binding.BtnOnboarding.isEnabled = false
        // Tied to the view lifecycle, so leaving the screen cancels the save-then-navigate.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.saveData("onBoarding_done", true)
            // Checked after the suspending save, because requireContext and findNavController need
            // an attached fragment.
            if (!isAdded) return@launch
            if (isAlreadyPurchased(requireContext())) {
                findNavController().navigate(R.id.idDrawingFragment)
            } else {
                val bundle = Bundle().apply {
                    putString("FromSplash", "Splash")
                }
                findNavController().navigate(R.id.idPremiumFragment, bundle)
            }
        }
    }
}
