/*
 * Shows the user's favorite images in a list, hides the premium toolbar icon for buyers, and
 * routes taps. Once the view exists, the adapter is created and the view model's favorites flow is
 * collected; each emission is mapped to a list of Uris, given to the adapter, and decides whether
 * the empty-state placeholder shows. An item click asks the view model to delete that Uri. An
 * image click stores the Uri in childAdapterImages, shows an interstitial ad, and opens the
 * tutorial screen with the Uri in a bundle from the ad callbacks.
 */
package com.example.sketchpro.ui.fragment.favorite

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
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.databinding.FragmentFavoriteBinding
import com.example.sketchpro.ui.fragment.favorite.adapter.FavoriteAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.childAdapterImages
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(), AdsListener {
    /**
     * The binding lives as long as the fragment instance, so onCreateView hands back the same root
     * view if the view is recreated.
     */
    private val binding: FragmentFavoriteBinding by lazy { FragmentFavoriteBinding.inflate(layoutInflater) }
    private val viewModel: FavoriteViewModel by viewModels()
    private val favoriteRecycler: RecyclerView by lazy { binding.rvFavorites }
    private lateinit var favoriteAdapter: FavoriteAdapter
    /**
     * Assigned only inside the flow collector; the item-click handler reads it, so that handler
     * relies on at least one emission having arrived.
     */
    private lateinit var favItemList: MutableList<Uri>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("favorite_screen", "favorite_screen_open")
        // Created before the collector and click handlers below, because they all use this
        // lateinit field.
        favoriteAdapter = FavoriteAdapter(requireActivity())
        favoriteRecycler.adapter = favoriteAdapter

        binding.apply {
            if (isAlreadyPurchased(requireActivity())) {
                toolBarFavorite.icPremiumToolBar.beGone()
            }
            toolBarFavorite.icPremiumToolBar.setOnClickListener {
                findNavController().navigate(R.id.idPremiumFragment)
            }

            // Tied to the view lifecycle, so collection stops when the view is destroyed and the
            // placeholders are not touched afterwards.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getAllFavImages().collect {
                    // For example, two emitted entities become a list of their two Uris, and both
                    // placeholders are hidden.
                    favItemList = it.map { item -> item.imagesUri }.toMutableList()
                    favoriteAdapter.submitList(favItemList)
                    if (it.isEmpty()) {
                        icPlaceholder.beVisible()
                        txvPlaceholder.beVisible()
                    } else {
                        icPlaceholder.beGone()
                        txvPlaceholder.beGone()
                    }
                    logD("FavImages: $favItemList")
                }
            }
            favoriteAdapter.itemClick = {
                if (favItemList.contains(it)) {
                    viewModel.deleteFav(it)
                }
            }
            favoriteAdapter.imageClick = {
                childAdapterImages = it

                // Prepare the bundle before showing ads
                val bundle = Bundle().apply {
                    // The Uri travels as a string under "from_fav", so the tutorial screen has to
                    // parse it back.
                    putString("from_fav", it.toString())
                }

                requireActivity().showFullScreenAds(
                    adId = Ads.val_inner_interstitial,
                    adsListener = this@FavoriteFragment,
                    tryAgainAction = {},
                    dismissedFullScreenContent = {
                        moveToTutorial(bundle)
                    },
                    showFullScreenContent = {
                        moveToTutorial(bundle)
                    },
                    dismissedFullScreenLoadedAd = {
                        moveToTutorial(bundle)
                    }
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Set on every resume, including a return from the ad or the tutorial screen.
        Ads.enableOpenAd = true
    }
    private fun moveToTutorial(bundle: Bundle) {
        // Navigation runs 150 ms later on the main thread; the check below skips it if the
        // fragment is no longer added by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && !isDetached) {  // Check if the fragment is still attached to the activity
                findNavController().navigate(R.id.idTutorialFragment, bundle)
            }
        }, 150)
    }
}
