/*
 * Shows the coloring categories screen as a list of five category rows, each holding a nested list
 * of image thumbnails. A tap on a thumbnail reaches this fragment through the shared handler in
 * ColoringChildAdapter, carrying the image's asset-relative path. The fragment then shows an
 * interstitial and navigates to the coloring destination with that path. All listeners, the native
 * ad and the list are set up inside activity?.let, so without an attached activity only the back
 * button is re-enabled. Back and forward navigation are both posted 150 ms later and skipped if
 * the fragment is no longer added.
 */
package com.example.sketchpro.ui.fragment.coloring.categoriesFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.databinding.FragmentColoringCategoriesBinding
import com.example.sketchpro.ui.fragment.coloring.categoriesFragment.adapter.ColoringChildAdapter
import com.example.sketchpro.ui.fragment.coloring.categoriesFragment.adapter.ColoringParentAdapter
import com.example.sketchpro.ui.fragment.coloring.categoriesFragment.model.ColoringParentModel
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.isAlreadyPurchased
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ColoringCategoriesFragment : Hilt_ColoringCategoriesFragment(), AdsListener {

    /**
     * Nothing resets this lazy value, so every onCreateView call during the fragment's life
     * returns the same binding and root view.
     */
    private val binding by lazy { FragmentColoringCategoriesBinding.inflate(layoutInflater) }
    private val recyclerView by lazy { binding.rvColoringParent }
    /**
     * Assigned only inside activity?.let in onViewCreated; reading it before that throws.
     */
    private lateinit var coloringParentAdapter: ColoringParentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("coloring_category_screen", "coloring_category_screen_open")
        binding.apply {
            // Re-enabled on each view creation, because backPressInterAd disables the button and
            // nothing else turns it back on.
            icBack.isEnabled = true
            activity?.let { act ->
                icBack.setOnClickListener {
                    // Going back runs from any of the last three callbacks; the first callback
                    // does nothing.
                    act.showFullScreenAds(Ads.val_inner_interstitial,
                        this@ColoringCategoriesFragment, {  }, { backPressInterAd() }, { backPressInterAd() }, { backPressInterAd() })
                }
                if (isAlreadyPurchased(act)) {
                    icPremium.beGone()
                }
                icPremium.setOnClickListener { findNavController().navigate(R.id.idPremiumFragment) }
                showNativeAdsOneVideo(act, nativeAdsFrame, adsText, Ads.val_coloring_categories_screen_native,
                    getString(R.string.coloring_categories_screen_native), R.layout.native_ads_video_medium)
                coloringParentAdapter = ColoringParentAdapter(act)
                recyclerView.adapter = coloringParentAdapter
                // The first value of each model is the asset folder name that
                // ColoringParentAdapter passes to getAllCategoryImagesUri, and the second is the
                // visible title.
                coloringParentAdapter.submitList(colorFolderList())
                // This handler lives in ColoringChildAdapter's companion, so one assignment serves
                // every category row and replaces any earlier handler, until onDestroyView clears
                // it. The asset path reaches the coloring screen under "colorImageName".
                ColoringChildAdapter.coloringItemClick = {
                    val bundle = Bundle()
                    bundle.putString("colorImageName", it)
                    act.showFullScreenAds(Ads.val_inner_interstitial,
                        this@ColoringCategoriesFragment, {}, { moveToColoringFragment(bundle)},
                                            { moveToColoringFragment(bundle) }, { moveToColoringFragment(bundle)})
                }
            }
        }
    }

    /**
     * The list order is the display order, and DiffCallback treats the folder name as each row's
     * identity.
     */
    private fun colorFolderList(): List<ColoringParentModel> {
        return listOf(
            ColoringParentModel("ColoringAnimal", getString(R.string.animal_coloring)),
            ColoringParentModel("ColoringBird", getString(R.string.bird_coloring)),
            ColoringParentModel("ColoringCar", getString(R.string.car_coloring)),
            ColoringParentModel("ColoringChibi", getString(R.string.chibi_coloring)),
            ColoringParentModel("ColoringObjects", getString(R.string.objects_coloring))
        )
    }

    override fun onResume() {
        super.onResume()
        // Set to true on every resume of this screen.
        Ads.enableOpenAd = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared handler holds this screen; onViewCreated sets it again.
        ColoringChildAdapter.coloringItemClick = null
    }

    override fun adLoaded() { super.adLoaded() }

    override fun adAlreadyLoaded() { super.adAlreadyLoaded() }

    override fun adFailed() { super.adFailed() }

    private fun backPressInterAd() {
        // Disabling the button blocks further taps from posting a second pop during the 150 ms
        // wait.
        binding.icBack.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            // The pop runs 150 ms after the post, when the fragment may already be removed; this
            // check skips navigation in that case.
            if(isAdded && !isDetached) findNavController().popBackStack()
        }, 150)
    }

    private fun moveToColoringFragment(bundle: Bundle) {
        Handler(Looper.getMainLooper()).postDelayed({
            // Same guard as in backPressInterAd, because the navigation also runs after a 150 ms
            // delay.
            if(isAdded && !isDetached) findNavController().navigate(R.id.idColoringFragment, bundle)
        }, 150)
    }
}
