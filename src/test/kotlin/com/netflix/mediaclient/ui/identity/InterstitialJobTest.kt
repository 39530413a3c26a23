/*
 * Signs a player in, opens the identity screen from a bare activity as the game menu's handle
 * action does, and walks the interstitial dialog's pager. It waits for the handle field to fill,
 * then opens the dialog with learn more. It steps next through pages 0, 1 and 2, checking that the
 * profile card shows the current profile's name and avatar URL, and that only the last page swaps
 * next for done. savePagePng renders the page to a PNG before done closes the dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialProfileCardFragment
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J10 interstitial: on the signed-in player's handle screen (opened as the menu's handle action
 * opens it), "learn more" shows the interstitial cards; next goes through the three cards (the
 * second one is the player's profile card, with the player's name and avatar), done closes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterstitialJobTest {

    @Test
    fun learnMoreShowsTheCards() = withSdkFromStart {
        signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records this start on the source activity's shadow instead of running it;
        // the next line builds the identity activity from that recorded intent.
        IdentityActivity.startIdentityCreationActivity(from, false, AppView.netflixGameMenu, "interstitial")
        val screen = Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // waitFor polls until the condition holds, so the learn-more tap only happens after the
        // profile has filled the handle field.
        assertTrue("the profile loaded", waitFor { screen.findViewById<TextView>(R.id.handle_input_field)!!.text.toString() == "PlayerOne" })

        screen.findViewById<View>(R.id.learn_more_button)!!.performClick()
        var cards: InterstitialDialogFragment? = null
        assertTrue("cards shown", waitFor {
            // A fragment counts only once its view exists, so the wait covers the dialog creating
            // its layout, not just being added.
            cards = screen.supportFragmentManager.fragments.filterIsInstance<InterstitialDialogFragment>().firstOrNull { it.view != null }
            cards != null
        })
        // These views are looked up once and stay the same across pages, so later visibility
        // checks read the same next and done buttons.
        val page = cards!!.requireView()
        val pager = page.findViewById<ViewPager2>(R.id.interstitial_pager)!!
        val next = page.findViewById<View>(R.id.primary_button)!!
        val done = page.findViewById<View>(R.id.done_button)!!
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, done.visibility)
        next.performClick()
        // The profile card is a child fragment of the dialog, so the wait checks both the pager
        // position and the child fragment manager before the card is read.
        assertTrue("profile card", waitFor { pager.currentItem == 1 && cards!!.childFragmentManager.fragments.any { it is InterstitialProfileCardFragment } })
        val card = cards!!.childFragmentManager.fragments.filterIsInstance<InterstitialProfileCardFragment>().first().requireView()
        val profile = platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentProfile!!
        assertEquals(profile.profileName, card.findViewById<TextView>(R.id.profile_name)!!.text.toString())
        // Compares the URL the image view was given, not the drawn pixels.
        assertEquals("the player's avatar", profile.avatarUrl, card.findViewById<NetflixImageView>(R.id.avatar)!!.imageUrl)
        next.performClick()
        assertTrue("last card offers done", waitFor { pager.currentItem == 2 && done.visibility == View.VISIBLE && next.visibility == View.GONE })
        savePagePng(page, "j10-interstitial-cards")
        done.performClick()
        // A null dialog also passes, because null is not equal to true.
        assertTrue("cards closed", waitFor { cards!!.dialog?.isShowing != true })
    }

    /** The dialog's page drawn at the screen's size (its window wraps it narrowly here) to target/screens/<name>.png. */
    private fun savePagePng(page: View, name: String) {
        // An exact 1080 by 1920 measure makes the drawing fill that size rather than the narrow
        // width the dialog window gives it.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use; the path is relative to the test's working
        // directory, and PNG ignores the quality argument.
        File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
