/*
 * Shows a live back-camera preview with an overlay image or text on top, and lets the user take
 * photos or record videos into the shared media store. onViewCreated picks the overlay source from
 * the fragment arguments or the shared view model, wires the menu buttons, and calls startCamera,
 * which binds preview, photo, analysis and video use cases to the fragment lifecycle. Video state
 * is split between two fields: isRecording drives the on-screen timer through startTimer and
 * stopTimer, and recording is started or stopped by takeVideo on alternate calls, so every path
 * has to change both together. onResume and onPause measure the time spent on the screen and add
 * it to a total kept by the view model.
 */
package com.example.sketchpro.ui.fragment.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.AdsBanners
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.databinding.ApiResultFeedbackDialogBinding
import com.example.sketchpro.databinding.FragmentCameraBinding
import com.example.sketchpro.ui.dataShareViewModel.DataShareViewModel
import com.example.sketchpro.ui.helper.Constants
import com.example.sketchpro.ui.helper.FireFeedBack
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beInvisible
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.childAdapterImages
import com.example.sketchpro.utils.feedBackApiResult
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the camera screen, injected through Hilt; it holds the CameraX use cases, the video
 * recording and timer state, and the per-visit time tracking.
 */
@AndroidEntryPoint(Fragment::class)
class CameraFragment : Hilt_CameraFragment() {
    /**
     * Inflated once on first access and reused, so onCreateView and every later binding access see
     * the same views.
     */
    private val binding by lazy { FragmentCameraBinding.inflate(layoutInflater) }
    /**
     * Runs the image analyzer off the main thread; it is created at the end of onViewCreated and
     * shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only inside the startCamera listener, so takePhoto must not run before the camera
     * has been bound.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Null until startCamera has bound the camera; takeVideo returns early while it is null.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null while a recording is open; takeVideo uses it to decide whether to stop or start.
     */
    private var recording: Recording? = null
    /**
     * Null until binding succeeds, so the torch calls in the flash listener are skipped until
     * then.
     */
    private var cameraControl: CameraControl? = null

    private val viewModel: CameraViewModel by viewModels()
    private val dataShareViewModel: DataShareViewModel by activityViewModels()
    /**
     * True from startTimer until stopTimer or stopVideoRecording; the timer runnable stops
     * rescheduling itself once it turns false.
     */
    private var isRecording = false
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    /**
     * Seconds shown on the video timer, reset to zero by each startTimer.
     */
    private var elapsedSeconds = 0
    /**
     * Includes milliseconds, so two captures within the same second still get different display
     * names.
     */
    private var fileNameFormat = "yyyy-MM-dd-HH-mm-ss-SSS"
    private var currentMode = CaptureMode.PHOTO
    /**
     * Running total of milliseconds spent on this screen, loaded from the view model in onResume
     * and saved in onPause.
     */
    internal var totalTimeSpent = 0L
    /**
     * Zero means no session has been started; onResume sets it to the current time.
     */
    private var startTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding root, so all views come from that one binding.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs an analytics event each time the screen's view is created.
        firebaseAnalytics("camera_sketch_screen","camera_sketch_screen_open")


        binding.apply {
            // Everything below runs only when the fragment has an activity, since Glide, the font
            // lookup and the banner all need it.
            this@CameraFragment.activity?.let { activity ->
                AdsBanners.loadBannerWithSize(
                    requireActivity(),
                    adBanner,
                    adsFrame,
                    getString(R.string.camera_screen_banner),
                    Ads.val_camera_screen_banner
                ) { }
                // The camera listener is posted to the main executor and runs after this method
                // returns, by which time cameraExecutor below has been assigned.
                startCamera()
                startTime = System.currentTimeMillis()
                // Each value collected from drawingCount is written back increased by one through
                // the view model.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.drawingCount.collect { count ->
                        viewModel.saveDrawingCount(count + 1)
                    }
                }
                val imagePathUri: String? = arguments?.getString("drawingImage")
                val apiFeedBackUrl: String? = arguments?.getString("fromApi")
                // Bundle.getBoolean returns false when the key is absent, so the arguments being
                // present is enough to make this non-null.
                val isFromGallery: Boolean? = arguments?.getBoolean("isFromGallery")
                val isFromTextLibrary: String? = arguments?.getString("isFromText")
                // Bundle.getInt returns 0 for a missing key, which the font check below treats as
                // no font.
                val fontFamily: Int? = arguments?.getInt("fontFamily")
                val captureImage: String? = arguments?.getString("capture_image")
                val fromFav: String? = arguments?.getString("from_fav")
                // The first matching branch wins: gallery, drawingImage, fromApi, capture_image,
                // from_fav, and only then the shared view model path.
                when {
                    // A gallery pick loads the drawingImage value through Glide, while
                    // drawingImage without the gallery flag uses the shared childAdapterImages
                    // drawable instead.
                    isFromGallery == true -> {
                        Glide.with(activity)
                            .load(imagePathUri)
                            .into(binding.icSketchImage)
                    }

                    imagePathUri != null -> {
                        binding.icSketchImage.setImageDrawable(childAdapterImages)
                    }
                    // An API result shows its image, makes the feedback button visible, and opens
                    // the feedback dialog right away as well as on each tap of that button.
                    apiFeedBackUrl != null->{
                        binding.icSketchImage.setImageURI(Uri.parse(apiFeedBackUrl))
                        binding.icFeedBack.beVisible()
                         binding.icFeedBack.setOnClickListener {
                             apiImageFeedback()
                         }

                        apiImageFeedback()
                    }
                    captureImage != null -> {
                        logD("CaptureImage: getCameraImage -> $captureImage")
                        Glide.with(activity)
                            .load(captureImage)
                            .into(binding.icSketchImage)
                    }
                    fromFav != null -> {
                        binding.icSketchImage.setImageDrawable(childAdapterImages)
                    }
                    else -> {
                        // No argument matched, so the overlay follows the shared view model: every
                        // non-empty path emitted is decoded from file and loaded into the overlay.
                        lifecycleScope.launch {
                            // Data Share View Model
                            dataShareViewModel.sketchImageApiPath.collect { imagePath ->
                                if (!imagePath.isNullOrEmpty()) {
                                    val bitmap: Bitmap?=BitmapFactory.decodeFile(imagePath)
                                    logD("sketchApiData: data-> $bitmap")
                                    Glide.with(requireContext()).load(bitmap).into(binding.icSketchImage)
                                }
                            }
                        }
                    }
                }

                // Text from the text library replaces the image overlay; otherwise the image
                // overlay is shown with a hint animation that disappears after three seconds.
                if (isFromTextLibrary != null && isFromTextLibrary.isNotEmpty()) {
                    binding.icSketchTxv.updateText(isFromTextLibrary)
                    if (fontFamily != null && fontFamily != 0) {
                        binding.icSketchTxv.setFontFamily(ResourcesCompat.getFont(activity, fontFamily))
                    }


                    binding.icSketchImage.beGone()
                    binding.icSketchTxv.beVisible()
                } else {
                    binding.animZoomHands.beVisible()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(3000)
                        binding.animZoomHands.beGone()

                    }
                    binding.icSketchImage.beVisible()
                    binding.icSketchTxv.beGone()
                }

                // Hiding the options also collapses the side menu and clears its selection, so the
                // next tap on the menu button shows the items again.
                showHideOptions.setOnClickListener {
                    it.isSelected = !it.isSelected
                    toggleVisibility(
                        it.isSelected,
                        itemCamera.isSelected,
                        seekBarContainer,
                        captureContainer,
                        binding.showHideMenu
                    )
                    if (showHideOptions.isSelected) {
                        hideMenuItems()
                        showHideMenu.isSelected = false
                    }
                }

                // The menu button's selected state tracks whether the lock, flip, flash and camera
                // items are shown.
                showHideMenu.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (showHideMenu.isSelected) {
                        showMenuItems()
                    } else {
                        hideMenuItems()
                    }
                }

                // A touch listener that returns true consumes every touch, so the overlay can no
                // longer be moved or zoomed while locked; clearing it restores the views' own
                // handling.
                itemLock.setOnClickListener {
                    toggleSelection(itemLock)
                    if (binding.itemLock.isSelected) {
                        firebaseAnalytics("image_locked", "lock_status=true")
                        binding.icSketchImage.setOnTouchListener { _, _ -> true }
                        binding.icSketchTxv.setOnTouchListener { _, _ -> true }
                    } else {
                        firebaseAnalytics("image_locked", "lock_status=false")
                        binding.icSketchImage.setOnTouchListener(null)
                        binding.icSketchTxv.setOnTouchListener(null)
                    }
                }

                itemFlip.setOnClickListener {
                    toggleSelection(itemFlip)
                    if (binding.icSketchImage.isVisible) {
                        // A negative scaleX means the view is mirrored, so each tap switches
                        // between 1 and -1 and flips the overlay horizontally over 300 ms.
                        val newScaleX = if (binding.icSketchImage.scaleX < 0) 1f else -1f
                        binding.icSketchImage.animate()
                            .scaleX(newScaleX)
                            .setDuration(300)
                            .start()

                    }
                    if (binding.icSketchTxv.isVisible) {
                        val newScaleX = if (binding.icSketchTxv.scaleX < 0) 1f else -1f
                        binding.icSketchTxv.animate()
                            .scaleX(newScaleX)
                            .setDuration(300)
                            .start()

                    }
                }


                // Turning camera mode off while a video is running calls takeVideo, which stops
                // the open recording; its Finalize event then runs stopTimer.
                itemCamera.setOnClickListener {
                    toggleSelection(itemCamera)
                    if (itemCamera.isSelected) {
                        binding.seekBarContainer.beInvisible()
                        binding.captureContainer.beVisible()
                    } else {
                        binding.seekBarContainer.beVisible()
                        binding.captureContainer.beGone()
                        binding.videoTimer.beGone()
                        if (isRecording) {
                            takeVideo()
                        }
                    }
                }

                // While a video is recording, switching to photo asks for confirmation first,
                // because the switch also stops the recording.
                txvCapturePhoto.setOnClickListener {
                    if (currentMode == CaptureMode.VIDEO && isRecording) {
                        if (isAdded && !isDetached) {
                            showConfirmationDialog(
                                "Switch to photo?",
                                "This will stop video recording."
                            ) {
                                updateCaptureMode(CaptureMode.PHOTO)
                            }
                        }
                    } else {
                        updateCaptureMode(CaptureMode.PHOTO)
                    }
                }

                txvCaptureVideo.setOnClickListener {
                    updateCaptureMode(CaptureMode.VIDEO)
                }

                // In video mode the first tap starts the timer and takeVideo opens a recording;
                // the next tap stops the timer and takeVideo closes it, keeping isRecording and
                // recording in step.
                icCaptureCamera.setOnClickListener {

                    when (currentMode) {
                        CaptureMode.PHOTO -> {
                            // Marks the capture button busy until the save callback clears it.
                            binding.icCaptureCamera.isSelected = true
                            takePhoto()
                        }

                        CaptureMode.VIDEO -> {
                            if (isRecording) {
                                stopVideoRecording()
                            } else {
                                startVideoRecording()
                            }
                            takeVideo()
                        }
                    }
                }

                icBackCamera.setOnClickListener {
                    findNavController().popBackStack()
                }

                opacitySeekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Maps progress to two alpha scales: progress 100 gives the image 255 and
                        // the text 1.0, while progress 50 gives 127 and 0.5.
                        CoroutineScope(Dispatchers.Main).launch {

                            val alphaValue = (progress * 2.55).toInt()
                            binding.icSketchImage.imageAlpha = alphaValue

                            val alphaFloat = (progress / 100f)
                            binding.icSketchTxv.alpha = alphaFloat
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })


            }
            // Created after startCamera is called, but before its listener runs, since that
            // listener is posted to the main thread.
            cameraExecutor = Executors.newSingleThreadExecutor()


        }

    }

    /**
     * Records the new mode, shows the active mode's label in the highlight colour and the other in
     * grey, and shows the timer only in video mode.
     */
    private fun updateCaptureMode(mode: CaptureMode) {
        currentMode = mode
        when (mode) {
            CaptureMode.PHOTO -> {
                binding.txvCaptureVideo.setTextColor(Color.parseColor("#6B6B6B"))
                binding.txvCapturePhoto.setTextColor(Color.parseColor("#B60ADA"))
                binding.videoTimer.beGone()
                // Leaving video mode mid-recording resets the timer state first, then lets
                // takeVideo close the open recording.
                if (isRecording) {
                    stopVideoRecording()
                    // Stops the recording itself, as the capture button's second tap does.
                    takeVideo()
                }
            }

            CaptureMode.VIDEO -> {
                binding.txvCaptureVideo.setTextColor(Color.parseColor("#B60ADA"))
                binding.txvCapturePhoto.setTextColor(Color.parseColor("#6B6B6B"))
                binding.videoTimer.beVisible()
            }
        }
    }


    /**
     * Only updates the button and starts the timer; the actual recording is opened by the
     * takeVideo call that follows it.
     */
    private fun startVideoRecording() {

        // Start Recording
        binding.icCaptureCamera.isSelected = true
        startTimer()
    }

    /**
     * Resets the flag and the button and stops the timer; the recording itself is closed by a
     * separate takeVideo call.
     */
    private fun stopVideoRecording() {
        isRecording = false
        binding.icCaptureCamera.isSelected = false
        stopTimer()
    }


    /**
     * Shows a Yes/No dialog where only Yes runs onConfirm; nothing is shown once the fragment is
     * detached or has no activity.
     */
    private fun showConfirmationDialog(title: String, message: String, onConfirm: () -> Unit) {
        if (isAdded && !isDetached) { // Ensure fragment is still attached
            activity?.let {
                val builder = AlertDialog.Builder(it)
                builder.apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton("Yes") { _, _ -> onConfirm() }
                    setNegativeButton("No", null)
                }
                builder.show()
            }
        }
    }

    private fun startCamera() {
        // The provider is fetched asynchronously, and the listener runs on the main thread once it
        // is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
            val recorder = Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HIGHEST))
                .build()
            // Recording quality is set to the highest that the camera supports.
            videoCapture = VideoCapture.withOutput(recorder)
            imageCapture = ImageCapture.Builder()
                .build()
            val imageAnalyzer = ImageAnalysis.Builder()
                .build()
                .also {
                    // The analyzer runs on cameraExecutor, and its callback only logs the
                    // luminosity value it is given.
                    it.setAnalyzer(cameraExecutor, LuminosityAnalyzer { luma ->
                        logD("Average luminosity: $luma")
                    })
                }
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbinds every use case before binding, so binding again does not fail on use
                // cases that are already bound.
                cameraProvider.unbindAll()
                // Binding to the fragment's lifecycle lets CameraX start and stop the camera with
                // it.
                val camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalyzer,
                    videoCapture
                )
                cameraControl = camera.cameraControl

                // The flash listener is set only after binding succeeds, because the torch needs
                // the bound camera's control.
                binding.itemFlash.setOnClickListener {
                    toggleSelection(binding.itemFlash)
                    if (binding.itemFlash.isSelected) {
                        cameraControl?.enableTorch(true)
                    } else {
                        // Turn off torch
                        cameraControl?.enableTorch(false)
                    }
                }
            } catch (exc: Exception) {
                // Any binding failure leaves the use cases unbound and cameraControl null, and is
                // reported with a toast.
                exc.printStackTrace()
                showToast("Error starting Camera")
            }
        }, ContextCompat.getMainExecutor(requireActivity()))


    }

    /**
     * Saves a JPEG named from the current time into the image collection and reports the result
     * with a toast.
     */
    private fun takePhoto() {
        val name = SimpleDateFormat(fileNameFormat, Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android 10, so on older versions the image goes to
            // the default location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SketchPro_Images")
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(
                requireActivity().contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()
        // Callbacks run on the main executor, so the button state can be changed directly inside
        // them.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireActivity()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    binding.icCaptureCamera.isSelected = false
                    if (isAdded && !isDetached) {
                        // The toast is shown only while the fragment is attached, since the save
                        // can finish after leaving the screen.
                        showToast("Some Error Occurred While Capturing Image")
                    }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    binding.icCaptureCamera.isSelected = false
                    if (isAdded && !isDetached) {
                        showToast("Image Saved")
                    }
                }
            }
        )
    }

    @SuppressLint("MissingPermission")
    private fun takeVideo() {
        // Does nothing when the camera has not been bound yet.
        val videoCapture = this.videoCapture ?: return
        if (recording != null) {
            recording?.stop()
            recording = null
            return
        }
        val name = SimpleDateFormat(fileNameFormat, Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/SketchPro_videos")
            }
        }
        val mediaStoreOutputOptions = MediaStoreOutputOptions
            .Builder(
                requireActivity().contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
            .setContentValues(contentValues)
            .build()
        val pendingRecording = videoCapture.output
            .prepareRecording(requireActivity(), mediaStoreOutputOptions)
        // Audio is added only when RECORD_AUDIO is already granted; otherwise the video is
        // recorded without sound.
        if (PackageManager.PERMISSION_GRANTED == PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            firebaseAnalytics("permission_granted", "permission_type=record_audio")
            pendingRecording.withAudioEnabled()
        }

        // Keeps the new recording so the next takeVideo call can stop it; events arrive on the
        // main thread.
        recording = pendingRecording
            .start(ContextCompat.getMainExecutor(requireActivity())) { recordEvent ->
                when (recordEvent) {
                    is VideoRecordEvent.Start -> {
                    }

                    is VideoRecordEvent.Finalize -> {
                        // A successful finalize only resets the timer, since the recording field
                        // was already cleared by the call that stopped it.
                        if (!recordEvent.hasError()) {
                            showToast("Video Capture Succeeded")
                            stopTimer()

                        } else {
                            // On error the recording is closed and cleared, so the next call
                            // starts a fresh one instead of stopping a failed one.
                            recording?.close()
                            recording = null
                            stopTimer()
                            logD("Recording Ends with Error = ${recordEvent.error}")
                        }

                    }
                }
            }

    }

    /**
     * Sets isRecording, shows the timer with the recording background, and posts a runnable that
     * adds one second and reschedules itself every second.
     */
    private fun startTimer() {
        isRecording = true
        elapsedSeconds = 0
        binding.videoTimer.beVisible()
        (binding.videoTimer.background as? GradientDrawable)?.setColor(
            Color.parseColor("#50FF0000")
        )

        timerHandler = Handler(Looper.getMainLooper())
        timerRunnable = object : Runnable {
            override fun run() {
                // Once isRecording turns false the runnable does not repost itself, which ends the
                // loop even without removeCallbacks.
                if (isRecording) { // Check if recording is active
                    elapsedSeconds++
                    val minutes = elapsedSeconds / 60
                    val seconds = elapsedSeconds % 60
                    binding.videoTimer.text = String.format("%02d:%02d", minutes, seconds)
                    timerHandler?.postDelayed(this, 1000)
                }
            }
        }

        // Start the timer
        timerHandler?.post(timerRunnable!!)

    }


    /**
     * Expects startTimer to have run at least once, because timerRunnable is dereferenced with a
     * non-null assertion.
     */
    private fun stopTimer() {
        isRecording = false;
        timerHandler?.removeCallbacks(timerRunnable!!)
        // Resets the label so the next recording starts from 00:00.
        binding.videoTimer.text = "00:00"
        // Reset timer color to translucent black
        (binding.videoTimer.background as? GradientDrawable)?.setColor(
            Color.parseColor("#50000000")
        )
        binding.videoTimer.beGone() // Hide timer
    }

    /**
     * When the options are hidden, both containers and the extra views are removed; otherwise
     * camera mode shows the capture controls and keeps the seek bar's space, and the other mode
     * shows the seek bar.
     */
    private fun toggleVisibility(
        isShowHideSelected: Boolean,
        isItemCameraSelected: Boolean,
        seekBarContainer: View,
        captureContainer: View,
        vararg otherViews: View
    ) {
        if (isShowHideSelected) {
            seekBarContainer.visibility = View.GONE
            captureContainer.visibility = View.GONE
        } else {
            if (isItemCameraSelected) {
                captureContainer.visibility = View.VISIBLE
                seekBarContainer.visibility = View.INVISIBLE
            } else {
                seekBarContainer.visibility = View.VISIBLE
                captureContainer.visibility = View.GONE
            }
        }
        val visibility = if (isShowHideSelected) View.GONE else View.VISIBLE
        otherViews.forEach { it.visibility = visibility }
    }

    /**
     * Each item is made visible at alpha 0 and then fades to 1 over 300 ms.
     */
    private fun showMenuItems() {
        listOf(binding.itemLock, binding.itemFlip, binding.itemFlash, binding.itemCamera).forEach {
            it.beVisible()
            it.alpha = 0f
            it.animate().alpha(1f).setDuration(300)
        }
    }

    /**
     * Items fade out over 300 ms and are set to gone only when their fade ends, so they stay in
     * the layout until then.
     */
    private fun hideMenuItems() {
        listOf(binding.itemLock, binding.itemFlip, binding.itemFlash, binding.itemCamera).forEach {
            it.animate().alpha(0f).setDuration(300)
                .withEndAction { it.beGone() }
        }
    }


    private fun toggleSelection(item: View) {
        item.isSelected = !item.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is created only when onViewCreated has run, hence the check before shutting
        // it down.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new session, so onPause adds only the time since then.
        startTime = System.currentTimeMillis()
        logD("TimeTracking: onResume Called ${startTime}")
        // Reads the stored total once, on an IO thread and then again on the main thread, so the
        // total added to in onPause starts from the saved value.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.timeSpent.take(1).collectLatest { timeSpent ->
                totalTimeSpent = timeSpent
                logD("TimeTracking: IO->${totalTimeSpent} ")
                withContext(Dispatchers.Main) {
                    totalTimeSpent = viewModel.timeSpent.first()
                    logD("TimeTracking:Main-> ${totalTimeSpent} ")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // startTime is 0 only when no session was started, in which case there is none to add.
        if (startTime != 0L) {
            // The session runs from the last resume to this pause: a start of 10,000 ms and a
            // pause at 70,000 ms add 60,000 ms to the stored total.
            val timeSpentInSession = System.currentTimeMillis() - startTime
            logD("TimeTracking: Total time spent prev ->: ${totalTimeSpent}")
            // Adds this session to the total loaded in onResume and saves the sum through the view
            // model on an IO coroutine.
            totalTimeSpent += timeSpentInSession
            logD("TimeTracking: onPause Called")
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                viewModel.saveTimeSpent(totalTimeSpent)
                logD("TimeTracking: Time spent in this session: ${formatTime(timeSpentInSession)}")
                logD("TimeTracking: Total time spent: ${formatTime(totalTimeSpent)}")


            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3,725,000 gives 01:02:05, 65,000 gives
     * 01:05, and 9,000 gives 9 seconds.
     */
    private fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000 % 60
        val minutes = (milliseconds / (1000 * 60)) % 60
        val hours = milliseconds / (1000 * 60 * 60)

        return when {
            hours > 0 -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
            minutes > 0 -> String.format("%02d:%02d", minutes, seconds)
            else -> String.format("%d seconds", seconds)
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and has a transparent window; it closes only
     * through Like, Submit, or the third radio button.
     */
    private fun apiImageFeedback() {
        val dialog=Dialog(requireActivity())
        val dialogBinding= ApiResultFeedbackDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.apply {
            btnLike.setOnClickListener {
                // A like is recorded and the dialog closes right away.
                FireFeedBack.updateFeedbackCount("Like","Like")
                dialog.dismiss()
            }
            // A dislike does not record anything yet; it swaps the like panel for the reason
            // panel.
            btnDislike.setOnClickListener {
                likeDislikeConst.beGone()
                feedbackConst.beVisible()
            }
            // Sends the dislike with whatever reason Constants.disLikeValue holds at that moment,
            // which the first two radio buttons set.
            submit.setOnClickListener {
                dialog.dismiss()
                FireFeedBack.updateFeedbackCount("DisLike",Constants.disLikeValue)
            }


            // The first two radio buttons uncheck each other by hand and set the reason that
            // Submit sends.
            radioButton1.setOnClickListener{
                if (radioButton1.isChecked) {
                    Constants.disLikeValue="Result is not Accurate"
                    radioButton2.isChecked = false
                }
            }
            radioButton2.setOnClickListener{
                if (radioButton2.isChecked) {
                    Constants.disLikeValue="Inappropriate content"
                    radioButton1.isChecked = false
                }
            }
            // The third option clears both reasons, opens the feedback contact through
            // feedBackApiResult, and closes the dialog without recording a dislike.
            radioButton3.setOnClickListener{
                    radioButton1.isChecked = false
                    radioButton2.isChecked = false
                feedBackApiResult(requireActivity(),"Trace And Sketch","","feedback@mail.example")
                     dialog.dismiss()
            }
        }

        dialog.show()


    }
}
