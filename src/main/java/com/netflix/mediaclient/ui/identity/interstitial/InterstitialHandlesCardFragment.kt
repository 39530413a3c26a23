/*
 * Shows the handles card of the pager: it inflates the layout, requires the three example
 * leaderboard views and the title, and keeps a binding to the title. onResume sends an
 * accessibility focus event to the title so screen readers start there, and onDestroyView drops
 * the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandlesCardBinding

class InterstitialHandlesCardFragment : Fragment() {

    /**
     * Holds only the root and the title; set in onCreateView and cleared in onDestroyView.
     */
    var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.interstitial_handles_card, container, false)
        // Each required child view is checked; the id of the first missing one is reported
        var id = R.id.example_leaderboard_bronze
        if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
            id = R.id.example_leaderboard_gold
            if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
                id = R.id.example_leaderboard_silver
                if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
                    id = R.id.handle_education_card_title
                    val title = ViewBindings.findChildViewById<NetflixTextView>(view, id)
                    if (title != null) {
                        // The subtitle lookup result is discarded, so the card still inflates when
                        // that view is absent.
                        ViewBindings.findChildViewById<NetflixTextView>(view, R.id.leaderboard_card_subtitle)
                        val root = view as NestedScrollView
                        binding = InterstitialHandlesCardBinding(root, title)
                        return root
                    }
                }
            }
        }
        // id is the first of bronze, gold, silver or title that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(InterstitialGamesCatalogCardFragment.decode("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, so the title is announced again whenever the card comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        // Ensure focus is set here on the title view, for accessibility readers
        binding!!.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        /**
         * The tag comes from decode and is computed once, when the companion is first loaded.
         */
        val TAG: String = InterstitialGamesCatalogCardFragment.decode("")
    }
}
