/*
 * Hosts the navigation graph and bottom bar, and wraps tab switches, the back button, consent,
 * remote config and a camera capture flow in ad logic. In onCreate it fits the root to the system
 * bars and watches subscription product details to store an "inApp" flag. For users who have not
 * purchased and are online, it then runs a chain: consent request, then mobile ads SDK init, then
 * remote config fetch, which copies flags into Ads and starts the banner and splash interstitial
 * loads. Tab taps show a full-screen ad first and navigate from its callbacks after 150 ms.
 * Destination changes show or hide the bar and banner frame. AppTimer is started here and stopped
 * on destroy or when the splash interstitial loads.
 */
package com.example.sketchpro.ui.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.applovin.sdk.AppLovinPrivacySettings
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.example.sketchpro.R
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.AdsBanners
import com.example.sketchpro.ads.firebaseAnalytics
import com.example.sketchpro.ads.loadFullScreenAds
import com.example.sketchpro.ads.showFullScreenAds
import com.example.sketchpro.ads.showFullScreenAdsOnResume
import com.example.sketchpro.ads.billing.PurchasePrefs
import com.example.sketchpro.ads.interfaces.AdsListener
import com.example.sketchpro.ads.subscription.ViewModelPremium
import com.example.sketchpro.databinding.ActivityMainBinding
import com.example.sketchpro.ui.fragment.drawing.DrawingFragment
import com.example.sketchpro.ui.helper.Constants
import com.example.sketchpro.utils.AppTimer
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.exitDialog
import com.example.sketchpro.utils.isAlreadyPurchased
import com.example.sketchpro.utils.logD
import com.example.sketchpro.utils.showToast
import com.example.sketchpro.utils.splashNativeConfig
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), NavController.OnDestinationChangedListener, AdsListener {

    /**
     * Set in onCreate, after the back callback is registered; onResume, the navigate helpers and
     * the camera result callback all read it, so none of them may run before onCreate finishes.
     */
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private val tag = "MainActivity:"
    /**
     * Assigned only inside remoteConfig(), which runs only on the consent and ads-init path; it
     * stays uninitialized for purchasers and offline launches.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Used as the minimum fetch interval in seconds, so fetchAndActivate may reach the backend
     * again after 3 seconds instead of serving cached values.
     */
    private val fetchInterval = 3L

    /**
     * Assigned in getConsentForm and read back inside its own callbacks, which run after the
     * assignment.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Stays false until the consent form callback sets it; the error path of the consent request
     * passes whatever value it holds at that moment.
     */
    private var isConsentGiven = false

    /**
     * Inflated on first access; setContentView in onCreate is that first access, so later reads
     * get the same view tree.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val premiumViewModel: ViewModelPremium by viewModels()

    /**
     * These three overrides only forward to the AdsListener defaults, so this activity adds no
     * handling of its own for ad load outcomes.
     */
    override fun adAlreadyLoaded() {
        super<AdsListener>.adAlreadyLoaded()
    }

    override fun adFailed() {
        super<AdsListener>.adFailed()
    }

    override fun adLoaded() {
        super<AdsListener>.adLoaded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced off on API 29 and above before super.onCreate, so the first
        // inflation already uses the light configuration rather than recreating afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge()

        // Applies the system bar insets as margins on the root rather than as padding, and returns
        // CONSUMED so child views do not apply the same insets again. The cast works because the
        // content frame gives its child FrameLayout params, which extend MarginLayoutParams.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.topMargin = systemBars.top
            mlp.rightMargin = systemBars.right
            view.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
        // Subscribes the observer before any ad work, so the "inApp" preference can update while
        // the consent chain is still running.
        initPremium()

        // This condition and the one below are exact opposites, so exactly one runs. For an online
        // non-purchaser the timer starts later, inside remoteConfig().
        if (!isAlreadyPurchased(this) && Ads.isNetworkAvailable(this)) {
            logD("TimerDuration:: onCreate() ")
            getConsentForm()
        }
        // A purchaser or an offline launch skips consent and ads and starts the timer directly;
        // startTimerDuration then picks 2 minutes.
        if (isAlreadyPurchased(this) || !Ads.isNetworkAvailable(this)) {
            startTimerDuration()
        }

        // The lambda is stored on DrawingFragment and captures this activity. true blurs the whole
        // root with radius 15 and sampling 2; false removes that blur overlay.
        DrawingFragment.blurCallBack = {
            if (it) {
                Blurry.with(this)
                    .radius(15)
                    .sampling(2)
                    .onto(binding.root)
            } else {
                Blurry.delete(binding.root)
            }
        }
        // The callback is created with enabled = true and never disabled, so it handles every back
        // press and the default finish behaviour never runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Looks the controller up at press time instead of using the field, which this
                // callback could otherwise read before it is assigned.
                val navController = findNavController(R.id.host_fragment)
                when (navController.currentDestination?.id) {
                    // Back from the secondary tabs navigates forward to the drawing tab instead of
                    // popping, so the drawing tab acts as home.
                    R.id.idTextFragment, R.id.idFavoriteFragment, R.id.idProfileFragment -> {
                        navController.navigate(R.id.idDrawingFragment)
                    }
                    // The drawing tab is the root screen, so back there shows the exit dialog
                    // rather than popping.
                    R.id.idDrawingFragment -> exitDialog()
                    R.id.idPremiumFragment -> {
                        // Reads two arguments from the premium entry. A "FromSplash" value of
                        // "Splash" sends the user on to drawing. A true "onStartPremium" shows an
                        // interstitial, and its last three callbacks all pop after a delay, so the
                        // screen closes whatever the ad does. Any other entry simply pops.
                        val fromSplashScreen = navController.currentBackStackEntry?.arguments?.getString("FromSplash") == "Splash"
                        val onStartPremium = navController.currentBackStackEntry?.arguments?.getBoolean("onStartPremium") == true
                        if (fromSplashScreen) {
                            navController.navigate(R.id.idDrawingFragment)
                        } else if (onStartPremium) {
                            showFullScreenAdsOnResume(
                                this@MainActivity,
                                Ads.val_scr_premium_and_interstitial,
                                this@MainActivity,
                                {},
                                { moveBackFromOnResumePremium(navController) },
                                { moveBackFromOnResumePremium(navController) },
                                { moveBackFromOnResumePremium(navController) }
                            )
                        } else {
                            navController.popBackStack()
                        }
                    }
                    // Back on onboarding is swallowed: nothing pops and the activity stays open.
                    R.id.idOnboardingFragment -> {}
                    else -> navController.popBackStack()
                }
            }
        })

        // The cast throws if host_fragment is not a NavHostFragment; a null result would also fail
        // the non-null cast.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // NavController calls a newly added listener right away with the current destination if
        // there is one, so the bar state is synced even before the first navigation.
        navController.addOnDestinationChangedListener(this)


        // Each tab shows an inner interstitial gated by Ads.val_inner_interstitial. The same
        // navigation call is passed as the last three callbacks, so navigation happens whether the
        // ad is shown, fails or is not ready; the first callback is empty. Returning true lets the
        // bar mark the tapped item selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.idDrawingFragment -> showFullScreenAds(this, Ads.val_inner_interstitial, this, {}, { navigateToDrawing() }, { navigateToDrawing() }, { navigateToDrawing() })
                R.id.idTextFragment -> showFullScreenAds(this, Ads.val_inner_interstitial, this, {}, { navigateToText() }, { navigateToText() }, { navigateToText() })
                R.id.idCaptureImageFragment -> {
                    firebaseAnalytics("camera_capture", "bottom_nav->camera_clicked")
                    // Clears the app-open ad flag before leaving for the camera flow; this class
                    // only ever sets that flag to false.
                    Ads.enableOpenAd = false
                    showFullScreenAds(this, Ads.val_inner_interstitial, this, {}, { navigateToCaptureCamera() }, { navigateToCaptureCamera() }, { navigateToCaptureCamera() }
                    )
                }
                R.id.idFavoriteFragment -> showFullScreenAds(this, Ads.val_inner_interstitial, this, {}, { navigateToFavorite() }, { navigateToFavorite() }, { navigateToFavorite() })
                R.id.idProfileFragment -> showFullScreenAds(this, Ads.val_inner_interstitial, this, {}, { navigateToProfile() }, { navigateToProfile() }, { navigateToProfile() })
            }
            true
        }


        // With a reselect listener set, the bottom bar does not call the select listener again for
        // the current tab, so re-tapping the open tab shows no ad and does not navigate.
        binding.bottomNavigation.setOnItemReselectedListener { }
    }

    /**
     * Called on every navigation, including back-stack pops, so the bar's visibility and checked
     * item follow the real destination rather than the last tap.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.idDrawingFragment, R.id.idTextFragment, R.id.idFavoriteFragment, R.id.idProfileFragment -> {
                binding.bottomNavigation.beVisible()
                binding.shadowView.beVisible()
                binding.icBottomNavCenter.beVisible()

                // All four ids here are also menu item ids, so findItem returns non-null, and
                // checking it keeps the highlight correct after a back press or programmatic
                // navigation.
                binding.bottomNavigation.menu.findItem(destination.id).isChecked = true
                // The banner frame is shown only if all four conditions hold: network, the remote
                // main-banner flag, not purchased, and a banner already loaded. If any one fails,
                // the frame is gone.
                if (Ads.isNetworkAvailable(this) && Ads.val_main_screen_banner && !isAlreadyPurchased(this) && AdsBanners.isSimpleBannerAdLoaded()) {
                    binding.adsFrame.beVisible()
                } else {
                    binding.adsFrame.beGone()
                }
            }
            // Splash and premium also clear the app-open ad flag, on top of hiding all bottom
            // chrome.
            R.id.idSplashFragment,R.id.idPremiumFragment -> {
                Ads.enableOpenAd = false
                binding.bottomNavigation.beGone()
                binding.shadowView.beGone()
                binding.icBottomNavCenter.beGone()
                binding.adsFrame.beGone()
            }

            else -> {
                binding.bottomNavigation.beGone()
                binding.shadowView.beGone()
                binding.icBottomNavCenter.beGone()
                binding.adsFrame.beGone()
            }
        }
    }

    /**
     * Re-checks the menu item on resume so the highlight matches the destination. Destinations
     * outside the menu, such as the tutorial, just log.
     */
    override fun onResume() {
        super.onResume()
        val currentDestinationId = navController.currentDestination?.id
        currentDestinationId?.let { id ->
            binding.bottomNavigation.menu.findItem(id)?.apply {
                isChecked = true
            } ?: logD("$tag No matching menu item for destination ID: $id")
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose
     * Settings or Cancel. Cancel does nothing further.
     */
    private fun showPermissionExplanationDialog() {
        logD("PermissionDialog: called")
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.apply {
            setTitle("Permissions Required")
            setMessage("We need these permissions to use the camera and record audio. Please allow them in settings.")
            setPositiveButton("Go to Settings") { _: DialogInterface, _: Int ->
                openAppSettings()
            }
            setNegativeButton("Cancel", null)
            setCancelable(false)
            show()
        }
    }

    /**
     * Builds a package: URI from this app's package name, so the system settings screen opens on
     * this app's details page.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The grant result arrives later in activityResultLauncher's callback, not here.
     */
    private fun requestPermission() {
        activityResultLauncher.launch(requiredPermissions)
    }

    /**
     * Returns false at the first permission not granted. The analytics event fires once for each
     * granted permission checked before that point. For example, on API 28 with both permissions
     * granted it fires twice and returns true.
     */
    private fun permissionsGranted(): Boolean {
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
            firebaseAnalytics("permission_granted", "permission_type=camera")
        }
        return true
    }

    /**
     * Checks whether any activity resolves the image capture intent; if none does, openCamera
     * shows a toast instead of launching.
     */
    private fun isCameraAvailable(): Boolean {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return intent.resolveActivity(packageManager) != null
    }

    /**
     * Guards twice: first on permission, then on a camera handler. It then creates a temp file and
     * wraps it in a content URI. The URI is stored in Constants.tempPhotoUri because the result
     * callback reads it from there, not from the returned intent.
     */
    private fun openCamera() {
        if (!permissionsGranted()) {
            showToast("Camera permission not granted")
            return
        }

        if (isCameraAvailable()) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val photoFile: File? = createTemporaryImageFile()
            logD("CaptureImage: photoFile -> $photoFile")
            photoFile?.also {
                logD("CaptureImage: photoFile -> $photoFile")
                // getUriForFile throws IllegalArgumentException unless a provider with this
                // authority is declared and its paths cover the cache directory.
                Constants.tempPhotoUri = FileProvider.getUriForFile(this, "${this.packageName}.sketchProvider", it)
                logD("CaptureImage: tempPhotoUri -> ${Constants.tempPhotoUri}")
                try {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Constants.tempPhotoUri)
                    // ActivityNotFoundException is caught here as a second guard, in case no
                    // camera app can be launched even after the resolve check.
                    takePictureLauncher.launch(takePictureIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    showToast("No suitable camera app found.")
                }
            } ?: showToast("Error creating image file.")
        } else {
            showToast("No camera app available.")
        }
    }

    /**
     * Creates a file in cacheDir named "temp_image", then a generated middle part, then ".jpg".
     * Returns null on IOException, which makes openCamera show its file-creation toast.
     */
    private fun createTemporaryImageFile(): File? {
        return try {
            File.createTempFile("temp_image", ".jpg", cacheDir).apply {
                deleteOnExit()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed. registerForActivityResult must be called before the activity is started.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            logD("CaptureImage: tempPhotoUri -> ${Constants.tempPhotoUri}")
            // If the stored URI is null even after RESULT_OK, nothing happens: no navigation and
            // no toast.
            Constants.tempPhotoUri?.let { uri ->
                logD("CaptureImage: uri -> $uri")

                firebaseAnalytics("image_selected", "source=camera")

                val bundle = Bundle().apply {
                    putString("capture_image", uri.toString())
                }
                // The tutorial destination receives the photo URI as a string under
                // "capture_image".
                navController.navigate(R.id.idTutorialFragment, bundle)
            }
        } else {
            showToast("Camera action canceled")
        }
    }

    /**
     * Holds CAMERA on every API level and WRITE_EXTERNAL_STORAGE only on API 28 and below. For
     * example, the array has two entries on API 28 and one on API 29. Its initializer runs before
     * activityResultLauncher's, but that callback only reads it later, at result time.
     */
    private val requiredPermissions = run {
        val permissions = mutableListOf<String>()
        permissions.add(android.Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        permissions.toTypedArray()
    }

    /**
     * Ignores entries outside requiredPermissions. Any required entry denied leads to the
     * explanation dialog. If the result map is empty, the flag stays true and openCamera runs, and
     * its own permission check then shows the toast.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var permissionGranted = true
            permissions.entries.forEach {
                if (it.key in requiredPermissions && it.value == false)
                    permissionGranted = false
            }
            if (permissionGranted) {
                openCamera()
            } else {
                showPermissionExplanationDialog()
            }
        }

    /**
     * The four flags are declared outside the observer, so once an emission sets one to true it
     * stays true for later emissions. Example: one emission with the monthly SKU not purchasable
     * stores "inApp" true, and every later emission does too. An empty first list stores false.
     */
    private fun initPremium() {
        logD("PremiumLogs: MainActivity initPremium")
        val tvPurchasable = binding
        var isMonthlyProductNotPurchasable = false
        var isWeeklyProductNotPurchasable = false
        var isYearlyProductNotPurchasable = false
        var isProductNotPurchasable = false
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this) {
            for (model in it) {
                logD("PremiumLogHome: $model")
                if (model.sku == "sku_monthly_sub_trace" && !model.canPurchase) {
                    isMonthlyProductNotPurchasable = true
                }
                if (model.sku == "sku_yearly_sub_trace" && !model.canPurchase) {
                    isYearlyProductNotPurchasable = true
                }
                if (model.sku == "sku_weekly_sub_trace" && !model.canPurchase) {
                    isWeeklyProductNotPurchasable = true
                }
                if (model.sku == "sku_weekly_sub_trace1" && !model.canPurchase) {
                    isProductNotPurchasable = true
                }
            }

            if (isMonthlyProductNotPurchasable || isWeeklyProductNotPurchasable || isYearlyProductNotPurchasable || isProductNotPurchasable) {
                PurchasePrefs(this).putBoolean("inApp", true)
            } else {
                PurchasePrefs(this).putBoolean("inApp", false)
            }
        }
    }


    /**
     * Starts the timer before fetching. This path runs only after ads init, so the user was online
     * and not a purchaser at launch, which normally gives 8 minutes. Defaults come from the
     * remote_config_ads_method XML resource.
     */
    private fun remoteConfig() {
        logD("TimerDuration:: remoteConfig() ")
        startTimerDuration()
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchInterval
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_ads_method)

        // Binding the listener to the activity removes it in onStop, so a fetch that completes
        // after the activity stops leaves every Ads flag unchanged and loads no ads.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Log.e("RemoteConfig", "Config params updated: $updated")
            } else {
                Log.e("RemoteConfig", "Fetch failed  ${task.exception}")
            }

            // These reads run after both a successful and a failed fetch; after a failure they
            // return the last activated values or the XML defaults.
            Ads.val_ad_inner_app_open = remoteConfig["ad_inner_app_open"].asBoolean()
            Ads.val_ad_inner_app_open_new = remoteConfig["ad_inner_app_open_new"].asBoolean()
            Ads.val_splash_screen_interstitial = remoteConfig["ad_splash_screen_interstitial"].asBoolean()
            Ads.val_scr_premium_and_interstitial = remoteConfig["ad_scr_premium_and_interstitial"].asBoolean()
            Ads.val_inner_interstitial = remoteConfig["ad_inner_interstitial"].asBoolean()

            Ads.val_splash_screen_native = remoteConfig["ad_splash_screen_native"].asBoolean()
            // The callback is optional and is told the new splash native flag as soon as that flag
            // is known.
            splashNativeConfig?.invoke(Ads.val_splash_screen_native)

            Ads.val_home_screen_native = remoteConfig["ad_home_screen_native"].asBoolean()
            Ads.val_language_screen_native = remoteConfig["ad_language_screen_native"].asBoolean()
            Ads.val_view_all_screen_native = remoteConfig["ad_view_all_screen_native"].asBoolean()
            Ads.val_onboarding_native = remoteConfig["ad_onboarding_native"].asBoolean()
            Ads.val_onboarding_fullscreen_native = remoteConfig["ad_onboarding_fullscreen_native"].asBoolean()
            Ads.val_coloring_categories_screen_native = remoteConfig["ad_coloring_categories_screen_native"].asBoolean()
            Ads.val_save_coloring_screen_native = remoteConfig["ad_save_coloring_screen_native"].asBoolean()
            Ads.val_album_view_all_screen_native = remoteConfig["ad_album_view_all_screen_native"].asBoolean()

            Ads.val_camera_screen_banner = remoteConfig["ad_camera_screen_banner"].asBoolean()
            Ads.val_main_screen_banner = remoteConfig["ad_main_screen_banner"].asBoolean()
            Ads.val_home_screen_collapsible_banner = remoteConfig["ad_home_screen_collapsible_banner"].asBoolean()
            Ads.val_coloring_screen_collapsible_banner = remoteConfig["ad_coloring_screen_collapsible_banner"].asBoolean()

            Ads.val_create_image_rewarded_interstitial = remoteConfig["ad_create_image_rewarded_interstitial"].asBoolean()
            Ads.val_create_sketch_rewarded_interstitial = remoteConfig["ad_create_sketch_rewarded_interstitial"].asBoolean()

            Ads.val_create_image_interstitial = remoteConfig["ad_create_image_interstitial"].asBoolean()
            Ads.val_create_sketch_interstitial = remoteConfig["ad_create_sketch_interstitial"].asBoolean()

            Log.e("remoteConfigSketch:", "val_ad_inner_app_open ${Ads.val_ad_inner_app_open}")
            Log.e("remoteConfigSketch:", "val_splash_screen_interstitial ${Ads.val_splash_screen_interstitial}")
            Log.e("remoteConfigSketch:", "val_home_screen_collapsible_banner ${Ads.val_home_screen_collapsible_banner}")
            Log.e("remoteConfigSketch:", "val_splash_screen_native ${Ads.val_splash_screen_native}")
            Log.e("remoteConfigSketch:", "val_main_screen_banner ${Ads.val_main_screen_banner}")


            // The main-screen banner is loaded only when the collapsible home banner is off, so
            // the two banners are never requested together from here.
            if (!Ads.val_home_screen_collapsible_banner) {
                AdsBanners.loadBannerWithSize(
                    this,
                    binding.adBanner,
                    binding.adsFrame,
                    getString(R.string.main_screen_banner),
                    Ads.val_main_screen_banner,
                    true,
                ) {
                }
            }

            // Preloads the splash interstitial gated by its remote flag. Only the loaded callback
            // stops the timer; the already-loaded and failed cases just log.
            loadFullScreenAds(
                this, Ads.val_splash_screen_interstitial,
                getString(R.string.splash_screen_interstitial),
                {
                    logD(" fullscreen_ads adAlreadyLoaded")
                },
                {
                    logD(" fullscreen_ads adFailed1")
                },
                {
                    AppTimer.stopTimer(true)
                    logD(" fullscreen_ads adLoaded")
                }
            )
        }
    }

    /**
     * Requests a consent info update without tagging the user as under age. On success it shows
     * the form only if one is required, then initializes ads only if canRequestAds allows it. On a
     * request error it initializes ads anyway.
     */
    private fun getConsentForm() {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    Log.w("hello123", String.format("%s: %s", formError?.errorCode, formError?.message))

                    // Consent counts as given when privacy options are not required or the status
                    // is OBTAINED. Example: with options required and the status still REQUIRED,
                    // the value is false.
                    isConsentGiven = if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                        true
                    } else {
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                            true
                        } else {
                            false
                        }
                    }

                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                        setMediationConsentStatus(isConsentGiven)
                    }
                }
            },
            { requestConsentError ->
                Log.w("hello123", String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                // On the error path, isConsentGiven has not been updated by this request, so it is
                // normally still false when passed on.
                initializeMobileAdsSdk()
                setMediationConsentStatus(isConsentGiven)
            }
        )
    }

    /**
     * The coroutine is started on a new IO scope that no lifecycle owns. The completion callback
     * logs each adapter's state and then starts the remote config fetch, which continues the
     * launch chain.
     */
    private fun initializeMobileAdsSdk() {
        // Initialize the Google Mobile Ads SDK.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MainActivity) { initializationStatus ->

                // AdInspector code
                val statusMap = initializationStatus.adapterStatusMap
                Log.e("AdInspector", "Adapter statusMap: $statusMap")
                for (adapterClass in statusMap.keys) {
                    // The non-null assertion cannot fail, because every key comes from the same
                    // map being read.
                    val status = statusMap[adapterClass]!!
                    Log.e(
                        "AdInspector", "Adapter name: $adapterClass, Description: ${
                            status.description
                        }, Latency: ${status.latency}"
                    )
                }

                Log.e("interAd***", "lifecycleScope Lifecycle.State.STARTED")
                logD("TimerDuration:: initializeMobileAdsSdk() ")
                remoteConfig()
            }
        }
    }


    /**
     * Translates the boolean into each mediation SDK's own format: 1 or 0 integers for two SDKs, a
     * boolean for one, and a JSON consent flag for another. The data-processing and GDPR-status
     * calls below take fixed arguments that do not depend on consent.
     */
    private fun setMediationConsentStatus(isConsentGiven: Boolean) {
        logD("MediationConsentForm: isConsentGiven->$isConsentGiven")
        // GDPR Privacy settings implementation

        //MBridge
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, if (isConsentGiven) 1 else 0)

        //PanglePrivacySettings
        PAGConfig.setGDPRConsent(if (isConsentGiven) 1 else 0)

        //ApplovinPrivacySettings
        AppLovinPrivacySettings.setHasUserConsent(isConsentGiven)

        val metaData = HashMap<String, String>()
        val consent = if (isConsentGiven) "1" else "0"
        metaData["consent"] = consent

        //MetaPrivacySettings
        AdSettings.setDataProcessingOptions(emptyArray(), 0, 0)
        // ccpa
        AdSettings.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)

        //VunglePrivacySettings
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");

        //InMobiPrivacySettings
        val gdprConsentObject = JSONObject()
        // Puts the boolean under the SDK's consent-available key, then hands the whole object to
        // updateGDPRConsent.
        gdprConsentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, isConsentGiven)
        InMobiSdk.updateGDPRConsent(gdprConsentObject)

    }

    /**
     * Stops the shared timer when this activity is destroyed, so the timer does not keep ticking
     * after its host is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppTimer.stopTimer(true)
    }

    /**
     * Waits 150 ms on the main looper, then pops the current entry and pushes the target, so
     * switching tabs replaces the top entry instead of stacking tabs. For example, going from Text
     * to Favorite pops Text and pushes Favorite.
     */
    private fun navigateToDrawing() {
        Handler(Looper.getMainLooper()).postDelayed({
            navController.popBackStack()
            navController.navigate(R.id.idDrawingFragment)
        }, 150)
    }

    private fun navigateToText() {
        Handler(Looper.getMainLooper()).postDelayed({
            navController.popBackStack()
            navController.navigate(R.id.idTextFragment)
        }, 150)
    }

    /**
     * Unlike the other tab helpers, this one leaves the back stack alone. It checks permission
     * when the delay fires, then either opens the camera or asks for permission.
     */
    private fun navigateToCaptureCamera() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (permissionsGranted()) {
                openCamera()
            } else {
                requestPermission()
            }
        }, 150)
    }

    private fun navigateToFavorite() {
        Handler(Looper.getMainLooper()).postDelayed({
            navController.popBackStack()
            navController.navigate(R.id.idFavoriteFragment)
        }, 150)
    }

    private fun navigateToProfile() {
        Handler(Looper.getMainLooper()).postDelayed({
            navController.popBackStack()
            navController.navigate(R.id.idProfileFragment)
        }, 150)
    }

    /**
     * Pops on the controller passed in, the one found by the back callback, after the same 150 ms
     * delay.
     */
    private fun moveBackFromOnResumePremium(navController: NavController) {
        Handler(Looper.getMainLooper()).postDelayed({
            navController.popBackStack()
        }, 150)
    }

    /**
     * Computes the duration at call time: 8 minutes when the user has not purchased and the
     * network is up, otherwise 2. Example: a purchaser launching online gets 2 minutes. Each tick
     * only logs, and finishing does nothing.
     */
    private fun startTimerDuration() {
        logD("TimerDuration:: startTimerDuration() ")
        val minutes = if (!isAlreadyPurchased(this) && Ads.isNetworkAvailable(this)) 8L else 2L
        AppTimer.startTimer(
            minutes,
            onTick = { seconds ->
                logD("AppTimer: Timer Tick: $seconds seconds")
            },
            onFinish = {
            }
        )
    }

}
