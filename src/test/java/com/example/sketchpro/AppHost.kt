package com.example.sketchpro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.example.sketchpro.ui.activity.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.servers.StubServers
import java.time.Duration

/** What the device does before the launcher activity starts, done for Robolectric: the stand-in
 *  servers run on this machine, and the manifest's FirebaseInitProvider is created (Robolectric
 *  does not start providers by itself). */
object AppHost {
    fun launch(): ActivityController<MainActivity> {
        StubServers.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.example.sketchpro.firebaseinitprovider")
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Lets the main looper run for [seconds] of fake time, and background work a moment of real time. */
    fun idle(seconds: Long = 1) {
        repeat(seconds.toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [done] holds, or fails after [seconds] of fake time. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean) {
        repeat(seconds * 4) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(25)
        }
        check(done()) { "condition not reached in $seconds s" }
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.host_fragment)

    /** The fragment of the destination shown now. */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The texts of the visible text views, in layout order. */
    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }
}
