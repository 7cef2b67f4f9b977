package com.example.sketchpro

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.example.sketchpro.ui.activity.MainActivity
import com.example.sketchpro.ui.dataShareViewModel.DataShareViewModel
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.dataStore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12 (Create sketch) and 13 (Image to sketch), from Home's AI dialog, against the stand-in
 *  servers that AppHost starts. Native graphics: the Camera screen decodes the result through
 *  ImageDecoder, which legacy graphics cannot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiSketchTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val here get() = AppHost.nav(activity).currentDestination?.id

    /** Servers back to fast, and the DataStore (it outlives a test in this JVM) back to first run. */
    @After
    fun cleanUp() {
        System.clearProperty("sketchpro.stubs.delayMs")
        runBlocking(Dispatchers.IO) { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @Test
    fun createSketchReachesCameraWithTheImageOfTheRequestedSize() {
        openAiCard(R.id.cardPrompt, R.id.idCreateSketchFragment)
        activity.findViewById<EditText>(R.id.editText).setText("a cat in a garden")
        click(R.id.modelInk)
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        assertTrue(progressDialog().isShowing)
        AppHost.idleUntil(60) { here == R.id.idCameraFragment }
        AppHost.idle()

        val fromApi = Uri.parse(AppHost.nav(activity).currentBackStackEntry!!.arguments!!.getString("fromApi"))
        val size = measure(activity.contentResolver.openInputStream(fromApi)!!.use { it.readBytes() })
        assertEquals(1024 to 1024, size)
        assertNotNull(activity.findViewById<ImageView>(R.id.icSketchImage).drawable)
    }

    @Test
    fun createSketchStaysOnRefusalCancelAndReturn() {
        openAiCard(R.id.cardPrompt, R.id.idCreateSketchFragment)
        val aiDialog = ShadowDialog.getLatestDialog()
        val prompt = activity.findViewById<EditText>(R.id.editText)
        // Refused on the device, before any request: no progress dialog.
        for ((text, message) in listOf("" to "Enter Some Text", "A Nude figure" to INVALID, "child abuse" to INVALID)) {
            prompt.setText(text)
            click(R.id.btnGenerate)
            assertEquals(text, message, ShadowToast.getTextOfLatestToast())
            assertTrue(text, ShadowDialog.getLatestDialog() === aiDialog)
        }
        // Refused by the filter server ("400").
        prompt.setText("a gun on a table")
        click(R.id.btnGenerate)
        val progress = progressDialog()
        AppHost.idleUntil { !progress.isShowing }
        assertEquals(INVALID, ShadowToast.getTextOfLatestToast())

        // Cancel while the servers are slow: no image arrives later.
        System.setProperty("sketchpro.stubs.delayMs", "1500")
        prompt.setText("a house by a lake")
        click(R.id.btnGenerate)
        waitReal(2000)
        val slow = progressDialog()
        slow.findViewById<View>(R.id.btnCancelProgress).performClick()
        assertFalse(slow.isShowing)
        assertEquals(CANCELED, ShadowToast.getTextOfLatestToast())
        waitReal(3500)
        assertEquals(R.id.idCreateSketchFragment, here)

        // Leaving the app and coming back with no image keeps the screen.
        controller.pause().stop().restart().resume()
        AppHost.idle()
        assertEquals(R.id.idCreateSketchFragment, here)
    }

    @Test
    fun imageToSketchHandsTheSketchToCamera() {
        openAiCard(R.id.cardSketch, R.id.idUploadImageFragment)
        pickPhoto(photo(320, 200))
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        assertTrue(progressDialog().isShowing)
        AppHost.idleUntil(60) { here == R.id.idCameraFragment }
        AppHost.idle()

        val path = ViewModelProvider(activity)[DataShareViewModel::class.java].sketchImageApiPath.value!!
        assertEquals(320 to 200, measure(File(path).readBytes()))
        AppHost.idleUntil { activity.findViewById<ImageView>(R.id.icSketchImage).drawable != null }
    }

    @Test
    fun imageToSketchNeedsAPhotoAndStopsOnCancelOrFailure() {
        openAiCard(R.id.cardSketch, R.id.idUploadImageFragment)
        click(R.id.btnGenerate)
        assertEquals("Upload an image.", ShadowToast.getTextOfLatestToast())

        System.setProperty("sketchpro.stubs.delayMs", "1500")
        pickPhoto(photo(64, 64))
        click(R.id.btnGenerate)
        waitReal(500)
        val slow = progressDialog()
        slow.findViewById<View>(R.id.btnCancelProgress).performClick()
        assertFalse(slow.isShowing)
        assertEquals(CANCELED, ShadowToast.getTextOfLatestToast())
        waitReal(2500)
        assertEquals(R.id.idUploadImageFragment, here)
        assertNull(ViewModelProvider(activity)[DataShareViewModel::class.java].sketchImageApiPath.value)

        // A file the sketch server cannot read as an image.
        System.clearProperty("sketchpro.stubs.delayMs")
        pickPhoto(File(activity.cacheDir, "notes.txt").apply { writeText("not a photo") })
        click(R.id.btnGenerate)
        val progress = progressDialog()
        AppHost.idleUntil { !progress.isShowing }
        assertEquals("Connectivity or Server issue. Please try later", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.idUploadImageFragment, here)
    }

    /** Past first run as stored prefs say (language chosen, onboarding done), Start on the splash,
     *  close the premium offer (unpaid), Home's generate card, then [card] of the AI dialog. */
    private fun openAiCard(card: Int, screen: Int) {
        runBlocking(Dispatchers.IO) {
            DataStoreManager(RuntimeEnvironment.getApplication()).run {
                saveData("first_time_lang_selected", false)
                saveData("onBoarding_done", true)
            }
        }
        freshFileProviderRoots()
        controller = AppHost.launch()
        AppHost.idleUntil(60) { activity.getString(R.string.start_splash_btn) in AppHost.visibleTexts(activity.window.decorView) }
        click(R.id.BtnSplash)
        AppHost.idleUntil { here == R.id.idPremiumFragment }
        click(R.id.icCross)
        AppHost.idleUntil { here == R.id.idDrawingFragment }
        click(R.id.generateImageContainer)
        ShadowDialog.getLatestDialog().findViewById<View>(card).performClick()
        AppHost.idleUntil { here == screen }
        AppHost.idle()
    }

    /** A new app process starts with FileProvider's cache of roots empty; in this JVM it still holds
     *  the data directory of the first test that shared a file, and refuses this test's files. */
    private fun freshFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.idle(3)
    }

    private fun progressDialog(): Dialog =
        ShadowDialog.getLatestDialog().also { assertNotNull(it.findViewById(R.id.btnCancelProgress)) }

    /** The gallery picker answers with a content URI of [file], through the activity's result registry. */
    private fun pickPhoto(file: File) {
        click(R.id.icOriginalImage)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.sketchProvider", file)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppHost.idle()
    }

    private fun photo(width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawCircle(width / 2f, height / 2f, height / 3f, Paint().apply { color = Color.BLUE })
        }
        return File(activity.cacheDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun measure(image: ByteArray): Pair<Int, Int> =
        BitmapFactory.decodeByteArray(image, 0, image.size).let { it.width to it.height }

    /** Runs the main looper while [millis] of real time pass, so slow stand-in requests can answer. */
    private fun waitReal(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private companion object {
        const val INVALID = "Invalid Prompt. Please use appropriate words"
        const val CANCELED = "Your request was canceled. You can try again later."
    }
}
