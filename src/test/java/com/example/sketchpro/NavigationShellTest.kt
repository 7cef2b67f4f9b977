package com.example.sketchpro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 16: the bottom bar tabs, where the bar shows, and the back rules of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class NavigationShellTest {
    /** A returning unpaid user: Start opens Premium (no bar), its close button goes Home, whose tool
     *  bar draws its PRO icon (the word's font comes from the assets). Each tab
     *  reaches its own destination with the bar shown and its item checked; Profile's Language
     *  screen hides the bar and back returns to Profile; back on a tab returns Home, and back on
     *  Home asks whether to exit, in a dialog wider than half the phone's screen whose message
     *  takes at most three lines (native graphics measure the text). */
    @Test
    fun tabsBarAndBackRules() {
        freshInstall(firstRunDone = true)
        val activity = AppHost.launch().get()
        val nav = AppHost.nav(activity)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val barViews = listOf(bar, activity.findViewById(R.id.shadowView), activity.findViewById<View>(R.id.icBottomNavCenter))
        /** Waits for the destination, then lets its fragment transaction run, as a user's pause would. */
        fun reach(id: Int) = AppHost.idleUntil { nav.currentDestination?.id == id }.also { AppHost.idle() }
        fun barShown(shown: Boolean) = barViews.forEach { assertEquals(shown, it.visibility == View.VISIBLE) }

        val start = activity.findViewById<TextView>(R.id.BtnSplash)
        AppHost.idleUntil(60) { start.text.toString() == "Start" }
        start.performClick()
        reach(R.id.idPremiumFragment)
        barShown(false)
        activity.findViewById<View>(R.id.icCross).performClick()
        reach(R.id.idDrawingFragment)
        barShown(true)
        val pro = activity.findViewById<LottieAnimationView>(R.id.icPremiumToolBar)
        pro.draw(Canvas(Bitmap.createBitmap(pro.width, pro.height, Bitmap.Config.ARGB_8888)))

        for (tab in listOf(R.id.idTextFragment, R.id.idFavoriteFragment, R.id.idProfileFragment, R.id.idDrawingFragment)) {
            bar.findViewById<View>(tab).performClick()
            reach(tab)
            barShown(true)
            assertTrue(bar.menu.findItem(tab).isChecked)
        }

        bar.findViewById<View>(R.id.idProfileFragment).performClick()
        reach(R.id.idProfileFragment)
        activity.findViewById<View>(R.id.languageContainer).performClick()
        reach(R.id.idLanguageFragment)
        barShown(false)
        activity.onBackPressedDispatcher.onBackPressed()
        reach(R.id.idProfileFragment)
        barShown(true)
        activity.onBackPressedDispatcher.onBackPressed()
        reach(R.id.idDrawingFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(activity.getString(R.string.sure_exit_the_app) in AppHost.visibleTexts(dialog.window!!.decorView))
        assertTrue(dialog.window!!.decorView.width > activity.window.decorView.width / 2)
        assertTrue(dialog.findViewById<TextView>(R.id.txvExitDialog).lineCount in 1..3)
        assertEquals(R.id.idDrawingFragment, nav.currentDestination?.id)
    }
}
