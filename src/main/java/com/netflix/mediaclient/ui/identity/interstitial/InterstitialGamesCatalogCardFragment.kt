/*
 * Shows one pager card: it inflates the layout, checks that the subtitle and title views exist,
 * and keeps a binding to the title so onResume can send an accessibility focus event to it. The
 * companion also holds decode, which the dialog and the handles card use for their log text, tags,
 * argument keys and error messages. decode builds a shared key table on its first call and reuses
 * it after that.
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
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onResume relies on that.
     */
    var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.interstitial_games_catalog_card, container, false)
        // Each required child view is checked; the id of the first missing one is reported
        var id = R.id.games_catalog_card_subtitle
        if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
            id = R.id.games_catalog_card_title
            val title = ViewBindings.findChildViewById<NetflixTextView>(view, id)
            if (title != null) {
                // The illustration lookup is optional; its result is neither checked nor stored.
                ViewBindings.findChildViewById<NetflixImageView>(view, R.id.games_illustration)
                val root = view as NestedScrollView
                binding = InterstitialGamesCatalogCardBinding(root, title)
                return root
            }
        }
        // Reached when the subtitle or the title is missing; id names the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(decode("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Ensure focus is set here on the title view, for accessibility readers
        binding!!.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        @JvmField
        var cipherTable: CharArray? = null

        val TAG: String = decode("")

        /**
         * Decodes an encoded string by XOR-ing each character with a generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            var index = 0
            // The table is built once, kept in the static field and reused by later calls.
            if (cipherTable == null) {
                val table = CharArray(32767)
                cipherTable = table
                var value = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the previous value and the index; % 63 keeps every
                    // entry between 0 and 62.
                    value = (value + (value xor i) + 94) % 63
                    table[i] = value.toChar()
                }
            }
            val table = cipherTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            while (index < s.length) {
                // result starts zeroed, so each output char is the input char XORed with the table
                // entry at the same index. Input must be at most 32767 chars, or the table lookup
                // throws.
                result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
                index++
            }
            return String(result)
        }
    }
}
