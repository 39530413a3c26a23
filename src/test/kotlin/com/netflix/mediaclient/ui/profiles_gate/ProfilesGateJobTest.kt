/*
 * Checks the profiles gate's layout under Robolectric. After signing in, the test starts
 * ProfilesGateActivity for a result from a blank activity, builds the gate from the recorded
 * intent, and finds its ProfileView instances by walking the whole view tree. Each profile's
 * rectangle is compared with the decor view's bounds and with the other profile's rectangle, and
 * the PIN lock must show only on the profile named Locked.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import example.saveScreenPng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J8: the profiles gate as the menu's "switch profile" opens it (for a result), on the signed-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilesGateJobTest {

    /**
     * Each profile the gate offers (the kids profile is not offered) shows whole on the screen, none
     * over another; the PIN-locked one shows its lock.
     */
    @Test
    fun profilesSideBySide() = withSdkFromStart {
        signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfilesGateActivity.startProfilesGatesActivityForResult(from, netflixActivityId = "gate-layout")
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, shadowOf(from).nextStartedActivityForResult.intent).setup().get()
        // The test waits for exactly two profile views whose avatars all have drawables, so
        // positions are read after the images arrive.
        assertTrue("the profiles listed", waitFor { profileViews(gate).size == 2 && profileViews(gate).all { it.avatar.drawable != null } })
        saveScreenPng(gate, "j8-profiles-gate")  // with the avatars the stand-in serves
        val screen = Rect(0, 0, gate.window.decorView.width, gate.window.decorView.height)
        // getLocationInWindow fills the two-element array with x and y, and adding width and
        // height gives the view's rectangle. For example, a view at (40, 200) sized 300 by 400
        // becomes Rect(40, 200, 340, 600), keyed by its name text.
        val shown = profileViews(gate).associate { view ->
            view.profileName.text.toString() to IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        }
        assertEquals(setOf("Player", "Locked"), shown.keys)
        // The screen rectangle starts at (0, 0), so each view must lie wholly within the decor
        // view's width and height.
        shown.forEach { (name, at) -> assertTrue("$name on the screen: $at", screen.contains(at)) }
        assertFalse("one over the other: $shown", Rect.intersects(shown.getValue("Player"), shown.getValue("Locked")))
        // A lock counts only when the view is shown, meaning it and its ancestors are visible, and
        // it has a drawable.
        val locks = profileViews(gate).associate { it.profileName.text.toString() to (it.pinLock.isShown && it.pinLock.drawable != null) }
        assertEquals(mapOf("Player" to false, "Locked" to true), locks)
    }

    /**
     * A depth-first walk from the decor view collects every ProfileView in tree order. A
     * ProfileView that is also a ViewGroup still has its children walked.
     */
    private fun profileViews(activity: Activity): List<ProfileView> {
        val found = mutableListOf<ProfileView>()
        fun walk(view: View) {
            if (view is ProfileView) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }
}
