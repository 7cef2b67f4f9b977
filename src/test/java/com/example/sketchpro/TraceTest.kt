package com.example.sketchpro

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.childAdapterImages
import com.example.sketchpro.utils.dataStore
import com.example.sketchpro.utils.saveBitmapToCacheAndGetUri
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 7 to 10: the Text tab, Tutorial, Camera trace and the camera tab, run from the app's start.
 *  There is no camera device: binding CameraX fails ("Error starting Camera"), so the preview stays
 *  black and photo/video capture cannot complete; everything up to that point is run here. */
@RunWith(RobolectricTestRunner::class)
class TraceTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** The app's DataStore outlives a test in this JVM: each test starts from an empty one (and fails
     *  at once if an earlier test left a DataStore write hanging). */
    @Before
    fun emptyStore() {
        runBlocking { withTimeout(10_000) { app.dataStore.edit { it.clear() } } }
        // Notifications were allowed before (Home asks for them otherwise, and one request at a time).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Empty text is refused; typing fills the ten previews, a line break is refused; a picked font
     *  applies to the field and the text reaches the Camera in it (no ad: the flow goes straight on). */
    @Test
    fun textTabTracesTheTextInThePickedFont() {
        val activity = toHome()
        activity.findViewById<View>(R.id.idTextFragment).performClick()
        at(activity, R.id.idTextFragment)
        val field = activity.findViewById<EditText>(R.id.editTextFontText)
        val previews = activity.findViewById<RecyclerView>(R.id.rvTextFragment)
        assertEquals(10, previews.adapter!!.itemCount)

        activity.findViewById<View>(R.id.txvStartTracing).performClick()
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast())

        field.setText("Rose")
        field.append("\nbud")
        assertEquals("Rose", field.text.toString())
        AppHost.idle()
        for (i in 0 until previews.childCount) assertEquals("Rose", previews.getChildAt(i).findViewById<TextView>(R.id.txvItemViewTextFont).text.toString())
        rowAt(previews, 2).performClick()
        val bangers = ResourcesCompat.getFont(activity, R.font.bangers)
        assertSame(bangers, field.typeface)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.findViewById<View>(R.id.txvStartTracing).performClick()
        at(activity, R.id.idTutorialFragment)
        activity.findViewById<View>(R.id.btnTutorial).performClick()
        atCamera(activity)
        val traced = activity.findViewById<TextView>(R.id.icSketchTxv)
        assertEquals(View.VISIBLE, traced.visibility)
        assertEquals("Rose", traced.text.toString())
        assertSame(bangers, traced.typeface)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icSketchImage).visibility)
    }

    /** Denied → the explain dialog, whose Cancel leaves the Tutorial; granted → Camera with the same arguments. */
    @Test
    fun tutorialExplainsDeniedPermissionsAndGrantedOnesOpenCamera() {
        val activity = toHome()
        val nav = AppHost.nav(activity)
        openHomeImage(activity)
        activity.findViewById<View>(R.id.btnTutorial).performClick()
        answerPermissions(activity, PackageManager.PERMISSION_DENIED)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Permissions Required", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        at(activity, R.id.idDrawingFragment)

        openHomeImage(activity)
        val image = nav.currentBackStackEntry!!.arguments!!.getString("drawingImage")
        assertNotNull(image)
        activity.findViewById<View>(R.id.btnTutorial).performClick()
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED)
        atCamera(activity)
        assertEquals(image, nav.currentBackStackEntry!!.arguments!!.getString("drawingImage"))
        assertSame(childAdapterImages, activity.findViewById<ImageView>(R.id.icSketchImage).drawable)
    }

    /** The overlay from the arguments; opacity, drag and lock, flip, capture controls, hide/show;
     *  the visit counted once and the time spent saved on leaving (where Profile reads them). */
    @Test
    fun cameraOverlayControlsAndSavedStats() {
        val activity = toHome()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openHomeImage(activity)
        val enteredAt = System.currentTimeMillis()
        activity.findViewById<View>(R.id.btnTutorial).performClick()
        atCamera(activity)
        val overlay = activity.findViewById<ImageView>(R.id.icSketchImage)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertSame(childAdapterImages, overlay.drawable)

        activity.findViewById<SeekBar>(R.id.opacitySeekBar).progress = 50
        AppHost.idle()
        assertEquals(127, overlay.imageAlpha)

        drag(overlay, 30f)
        assertEquals(30f, overlay.translationX)
        activity.findViewById<View>(R.id.showHideMenu).performClick()
        AppHost.idle()
        val lock = activity.findViewById<View>(R.id.itemLock)
        assertEquals(View.VISIBLE, lock.visibility)
        lock.performClick()
        drag(overlay, 30f)
        assertEquals(30f, overlay.translationX)
        activity.findViewById<View>(R.id.itemFlip).performClick()
        AppHost.idle()
        assertEquals(-1f, overlay.scaleX)

        // No camera device here: binding fails, so the torch gets no listener and a photo reports
        // its error; a video runs its timer until the second tap, but no recording is written.
        assertEquals("Error starting Camera", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.itemCamera).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.captureContainer).visibility)
        val capture = activity.findViewById<View>(R.id.icCaptureCamera)
        capture.performClick()
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Some Error Occurred While Capturing Image" }
        activity.findViewById<View>(R.id.txvCaptureVideo).performClick()
        capture.performClick()
        val timer = activity.findViewById<TextView>(R.id.videoTimer)
        AppHost.idleUntil { timer.text == "00:03" }
        capture.performClick()
        assertEquals(View.GONE, timer.visibility)
        activity.findViewById<View>(R.id.itemCamera).performClick()

        val options = activity.findViewById<View>(R.id.showHideOptions)
        options.performClick()
        AppHost.idle()
        for (id in listOf(R.id.seekBarContainer, R.id.showHideMenu, R.id.itemLock)) assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        options.performClick()
        AppHost.idle()
        for (id in listOf(R.id.seekBarContainer, R.id.showHideMenu)) assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)

        AppHost.idle(60)
        // A pause and resume: each session is counted once.
        val camera = AppHost.screen(activity)
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            camera.parentFragmentManager.beginTransaction().setMaxLifecycle(camera, state).commitNow()
            AppHost.idle()
        }
        AppHost.idleUntil { stored("time_spent", 0L) > 0 }
        val firstSession = stored("time_spent", 0L)
        activity.findViewById<View>(R.id.icBackCamera).performClick()
        at(activity, R.id.idDrawingFragment)
        AppHost.idleUntil { stored("time_spent", 0L) > firstSession }
        assertTrue(stored("time_spent", 0L) <= System.currentTimeMillis() - enteredAt)
        assertEquals(1, stored("total_drawings", 0))
    }

    /** An AI result opens the feedback dialog at once: Like is counted; Dislike asks for a reason, counted on Submit.
     *  The result is shown by ImageView.setImageURI, whose ImageDecoder needs native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aiResultFeedbackIsCounted() {
        val activity = toHome()
        val result = app.saveBitmapToCacheAndGetUri(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        AppHost.nav(activity).navigate(R.id.idCameraFragment, bundleOf("fromApi" to result.toString()))
        atCamera(activity)
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnLike).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1L, FirebaseDatabase.storedValue("feedback/Like/Like"))

        activity.findViewById<View>(R.id.icFeedBack).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnDislike).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.feedbackConst).visibility)
        dialog.findViewById<View>(R.id.radioButton2).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1L, FirebaseDatabase.storedValue("feedback/DisLike/Inappropriate content"))
    }

    /** The centre item, with camera permission, hands the system camera a file to write; its photo goes to Tutorial and on to the trace. */
    @Test
    fun cameraTabPhotoGoesToTutorialAndTrace() {
        val activity = toHome()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val cameraApp = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        activity.findViewById<View>(R.id.idCaptureImageFragment).performClick()
        AppHost.idle()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        at(activity, R.id.idTutorialFragment)
        assertEquals(photo.toString(), AppHost.nav(activity).currentBackStackEntry!!.arguments!!.getString("capture_image"))
        activity.findViewById<View>(R.id.btnTutorial).performClick()
        atCamera(activity)
        AppHost.idleUntil { activity.findViewById<ImageView>(R.id.icSketchImage).drawable != null }
    }

    /** Waits for the Camera screen and for its visit to be counted: the count's write resumes on
     *  the main looper, and a write left pending at a test's end would block the next test's. */
    private fun atCamera(activity: MainActivity) {
        at(activity, R.id.idCameraFragment)
        AppHost.idleUntil { stored("total_drawings", 0) == 1 }
    }

    private fun openHomeImage(activity: MainActivity) {
        val rows = activity.findViewById<RecyclerView>(R.id.rvCategoriesOuter)
        rowAt(rowAt(rows, 0).findViewById(R.id.rvCategoriesInner), 0).performClick()
        at(activity, R.id.idTutorialFragment)
    }

    /** Answers the permission dialog the screen has just opened, as the system does. */
    private fun answerPermissions(activity: MainActivity, result: Int) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), names.toList())
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        AppHost.idle()
    }

    /** A one-finger drag of [dx] pixels across [view]. */
    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 10f + dx, MotionEvent.ACTION_UP to 10f + dx)) {
            MotionEvent.obtain(t, t, action, x, 10f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun <T> stored(key: String, default: T): T = runBlocking(Dispatchers.IO) { DataStoreManager(app).getData(key, default) }
}
