package com.example.sketchpro

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): launches the manifest's launcher activity through the real Hilt
 *  Application, with the stand-in servers running, waits for the splash screen to be ready, prints
 *  the visible screen's texts and saves a screenshot to target/start-screen.png. Not part of the
 *  test suite (its name does not end in Test): run it with -Dtest=StartApp. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.launch().get()
        AppHost.idleUntil(60) { activity.getString(R.string.start_splash_btn) in AppHost.visibleTexts(activity.window.decorView) }
        val root = activity.window.decorView
        println("Screen: " + activity.resources.getResourceEntryName(AppHost.nav(activity).currentDestination!!.id))
        AppHost.visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
