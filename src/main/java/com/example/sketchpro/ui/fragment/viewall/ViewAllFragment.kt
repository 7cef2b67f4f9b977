/*
 * Shows the images of one asset category in a list, lets the user toggle favorites on them, and
 * opens the tutorial for a tapped image after an interstitial ad request. The folder names come
 * from the fragment arguments. The view model's favorites flow drives the list: each emission
 * rebuilds the adapter with the current favorite URIs. Item taps and favorite taps reach this
 * fragment through static setters on ViewAllAdapter, which call back into the view model and
 * navigation.
 */
package com.example.sketchpro.ui.fragment.viewall

import android.net.Uri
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
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.databinding.FragmentViewAllBinding
import com.example.sketchpro.ui.fragment.viewall.adapter.ViewAllAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.getAllCategoryImagesUri
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.childAdapterImages
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ViewAllFragment : Hilt_ViewAllFragment(), AdsListener {
    /**
     * Inflated lazily from the fragment's own layoutInflater, so onCreateView returns the same
     * root every time it is asked.
     */
    private val binding by lazy {
        FragmentViewAllBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<ViewAllViewModel>()
    var viewAllAdapter: ViewAllAdapter? = null
    private val viewAllRv by lazy {
        binding.viewAllRv
    }
    /**
     * Assigned only inside the favorites collector, so the favorite-click handler must not run
     * before the first emission or it throws UninitializedPropertyAccessException.
     */
    lateinit var favItemList: MutableList<Uri>
    private var dataList: ArrayList<Uri>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("view_all_screen", "view_all_screen_open")
        val assetFolder = arguments?.getString("assetFolder")
        val localizeFolder = arguments?.getString("localizeFolder")
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a fresh view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allFavImages.collect { result ->
                favItemList = result.map { it.imagesUri }.toMutableList()
                // A missing assetFolder argument gives an empty list instead of failing. The
                // category images are reloaded on every favorites emission.
                val categoryImages = ArrayList(assetFolder?.let { getAllCategoryImagesUri(requireContext(), it) } ?: listOf())
                // A new adapter is built for each favorites change rather than updating the old
                // one, so the list is fully redrawn when a favorite is toggled.
                viewAllAdapter = ViewAllAdapter(requireActivity(), categoryImages, favItemList)
                viewAllRv.adapter = viewAllAdapter
            }
        }

        binding.viewAllToolBar.icBackToolbar.beVisible()
        // The premium toolbar icon is hidden for users who have already purchased. Its click
        // listener is still set but is unreachable while the icon is gone.
        if (isAlreadyPurchased(requireActivity())) {
            binding.viewAllToolBar.icPremiumToolBar.beGone()
        }
        binding.viewAllToolBar.icPremiumToolBar.setOnClickListener {
            findNavController().navigate(R.id.idPremiumFragment)
        }
        binding.viewAllToolBar.icBackToolbar.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.txvTitleCategoryViewAll.text = localizeFolder
        // The tapped image is stored in the shared childAdapterImages before navigation, and its
        // string form is passed as the drawingImage argument.
        ViewAllAdapter.setViewAllClick { position, drawable ->
                childAdapterImages = drawable
                val bundle = Bundle().apply {
                    putString("drawingImage", drawable.toString())
                }
                // Three of the ad callbacks lead to the tutorial, so the user moves on whether the
                // ad shows, is dismissed, or a loaded ad is dismissed. The retry action does
                // nothing.
                requireActivity().showFullScreenAds(Ads.val_inner_interstitial, this@ViewAllFragment, tryAgainAction = {}, dismissedFullScreenContent = {
                    moveToTutorial(bundle)
                }, showFullScreenContent = {
                    moveToTutorial(bundle)
                }, dismissedFullScreenLoadedAd = {
                    moveToTutorial(bundle)
                })
            }

        showNativeAdsOneVideo(requireActivity(),
            binding.nativeAdsFrame,
            binding.adsText,
            Ads.val_view_all_screen_native,
            getString(R.string.view_all_screen_native),
            R.layout.native_ads_video_medium
        )

        // Toggles membership by URI: a URI already in the collected favorites is deleted, any
        // other is stored as a new favorite entity.
        ViewAllAdapter.setItemClickFav { position, item ->
            if (favItemList.contains(item)) {
                viewModel.deleteFav(item)
            } else {
                viewModel.addingFavImage(SketchEntity(item, "", "", "", true))
            }
        }
    }

    // Replaces this screen with the tutorial after a short delay, if the fragment is still attached
    private fun moveToTutorial(bundle: Bundle) {
        // The isAdded and isDetached check skips navigation if the fragment left the screen during
        // the 150 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {
                // Popping first replaces this screen with the tutorial, so back from the tutorial
                // does not return here.
                findNavController().popBackStack()
                findNavController().navigate(R.id.idTutorialFragment, bundle)
            }
        }, 150)
    }
}
