/*
 * Lists every stored upload from ViewAllProfileViewModel in a grid behind a fixed upload tile,
 * adds images through the system document picker and deletes several at once. The view model's
 * flow drives both the adapter list and the visibility of the select toggle. isSelecting and the
 * adapter's multi-select mode change together only through setSelecting. Ads.enableOpenAd is
 * cleared before leaving for the picker or a preview and is set again in onResume.
 */
package com.example.sketchpro.ui.fragment.profile.albumviewall

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.showNativeAdsOneVideo
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.databinding.DeleteImageDialogBinding
import com.example.sketchpro.databinding.FragmentViewAllProfileBinding
import com.example.sketchpro.ui.fragment.profile.adapter.UploadImagesAdapter
import com.example.sketchpro.ui.helper.ProfileAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.showImagePreview
import com.example.sketchpro.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The album: every upload in a grid, with multi-select delete and the same upload tile as Profile.
 */
@AndroidEntryPoint(Fragment::class)
class ViewAllProfileFragment : Hilt_ViewAllProfileFragment() {
    private val binding by lazy {
        FragmentViewAllProfileBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<ViewAllProfileViewModel>()
    private lateinit var uploadAdapter: UploadImagesAdapter
    /**
     * Mirrors the adapter's multi-select mode; change it only through setSelecting so the label
     * and the delete button follow.
     */
    private var isSelecting = false

    /**
     * Registered at construction, because registerForActivityResult must be called before the
     * fragment is started.
     */
    private val openPicker: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            val contentResolver = requireContext().contentResolver
            if (contentResolver.getType(it) == "image/svg+xml") {
                showToast("SVG images are not supported. Please select a different format.")
                return@let
            }
            logD("viewAllProfile: $uri")
            // The view model stores the URI as a string, and the grid refreshes from its flow
            // rather than from here.
            viewModel.insertUpload(uri.toString())
            // Only the URI string is stored, so the read grant is kept across restarts.
            contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } ?: showToast("You did not select an Image")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("album_screen", "album_screen_open")

        uploadAdapter = UploadImagesAdapter(
            ProfileAdapter.VIEW_ALL_PROFILE_ADAPTER,
            {
                firebaseAnalytics("album_screen", "album_screen->upload_clicked")
                // Cleared before leaving for the picker; onResume sets it back.
                Ads.enableOpenAd = false
                openPicker.launch(arrayOf("image/*"))
            },
            {
                Ads.enableOpenAd = false
                showImagePreview(it, requireContext())
            }
        )
        // Called while the list lays out, so it only toggles a view.
        uploadAdapter.totalImages = { count ->
            if (count > 0) binding.selectOrCancel.beVisible() else binding.selectOrCancel.beGone()
        }
        binding.rvViewAll.adapter = uploadAdapter
        setSelecting(false)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaving select mode when the last image disappears keeps the delete button from
            // showing with nothing to delete. Example: a list of 3 images is submitted as 4 items,
            // the tile followed by those 3.
            viewModel.getAllUploadImages().collect { imageList ->
                if (imageList.isEmpty() && isSelecting) setSelecting(false)
                // The upload tile comes first, as on Profile.
                uploadAdapter.submitList(listOf(UploadImageEntity(uri = "")) + imageList)
            }
        }

        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.selectOrCancel.setOnClickListener {
            setSelecting(!isSelecting)
        }
        binding.btnDeleteImage.setOnClickListener {
            showDeleteDialog()
        }

        showNativeAdsOneVideo(
            requireActivity(),
            binding.nativeAdsFrame,
            binding.adsText,
            Ads.val_album_view_all_screen_native,
            getString(R.string.album_view_all_screen_native),
            R.layout.native_ads_video_medium
        )
    }

    /**
     * Keeps the flag, the adapter mode, the toggle label and the delete button in step; every
     * change of select mode goes through here.
     */
    private fun setSelecting(enabled: Boolean) {
        isSelecting = enabled
        uploadAdapter.setMultiSelectEnabled(enabled)
        binding.selectOrCancel.text =
            getString(if (enabled) R.string.cancel_dialog else R.string.select_or_cancel)
        if (enabled) binding.btnDeleteImage.beVisible() else binding.btnDeleteImage.beGone()
    }

    private fun showDeleteDialog() {
        // Read once, when the dialog opens; the delete button acts on this snapshot even if the
        // selection changes behind the dialog.
        val selectedImages = uploadAdapter.getSelectedItems()
        // With nothing picked no dialog opens, so deleteSelectedImages is never called with an
        // empty list.
        if (selectedImages.isEmpty()) {
            showToast("Select the images to delete")
            return
        }
        val dialog = Dialog(requireActivity())
        val dialogBinding = DeleteImageDialogBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.delete.setOnClickListener {
            firebaseAnalytics("album_screen", "album_screen->delete_clicked")
            // The grid updates when the view model's flow emits the shorter list.
            viewModel.deleteSelectedImages(selectedImages)
            setSelecting(false)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Set back on return from the picker, a preview or any other screen, undoing the clears
        // made before leaving.
        Ads.enableOpenAd = true
    }
}
