/*
 * Shows either a string resource or raw text in a text view, with an optional click listener and
 * clickable links. The sticky flag is exposed through StickyHeader for code that pins headers.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * Epoxy model for showing text on the screen that can be marked sticky.
 */
@EpoxyModelClass
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {

    @EpoxyAttribute var text: CharSequence? = null
    @EpoxyAttribute var stringId: Int = -1
    @EpoxyAttribute var onClick: View.OnClickListener? = null
    @EpoxyAttribute var linksClickable: Boolean = false

    @EpoxyAttribute
    private var sticky: Boolean = false

    override fun getDefaultLayout() = R.layout.epoxy_text_model

    override fun isSticky(): Boolean = sticky

    override fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }

    override fun bind(holder: Holder) {
        // A positive stringId wins over text. For example, with the default stringId of -1 and
        // text "Hi", the view shows "Hi".
        holder.textView.text = if (stringId > 0) {
            holder.textView.resources.getString(stringId)
        } else {
            text
        }
        holder.textView.setOnClickListener(onClick)
        holder.textView.isFocusable = true
        // LinkMovementMethod makes link spans respond to taps. Setting null otherwise resets a
        // recycled view.
        holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
    }

    /**
     * Clears the listener so a recycled view does not fire the previous item's handler.
     */
    override fun unbind(holder: Holder) {
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }

    /**
     * The text holder.
     */
    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView
            private set

        override fun onViewBound(itemView: View) {
            // Uses the child with R.id.text if there is one. Otherwise it casts the root view
            // itself, which throws if the root is not a NetflixTextView.
            textView = itemView.findViewById(R.id.text) ?: itemView as NetflixTextView
        }
    }
}
