/*
 * Binds a URL, an optional background color, an accessibility description and a click listener
 * onto the holder's image view. On unbind it removes the listener and background and tells the
 * view it was recycled, so a reused holder starts without the last item's state.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

/**
 * An Epoxy model to represent a [NetflixImageView] loaded from a url
 */
@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {

    @EpoxyAttribute var url: String? = null
    @EpoxyAttribute var contentDescription: CharSequence? = null
    @EpoxyAttribute var onClick: View.OnClickListener? = null
    @EpoxyAttribute var backgroundColor: Int? = null

    override fun getDefaultLayout() = R.layout.epoxy_image_url_model

    override fun bind(holder: Holder) {
        super.bind(holder)

        // A null or blank URL clears the image. The background color is applied only when there is
        // a URL, and a null color sets the background to null.
        if (url.isNullOrBlank()) {
            holder.imageView.clearImage()
        } else {
            holder.imageView.showImage(url)
            holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
        }
        // Both branches set the description and accessibility flag, so a recycled view never keeps
        // the previous item's values. A null description hides the image from accessibility
        // services.
        if (contentDescription == null) {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            holder.imageView.contentDescription = contentDescription
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        holder.imageView.setOnClickListener(onClick)

    }

    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    /**
     * The holder for the image URL view.
     */
    class Holder : KotlinEpoxyHolder() {
        /**
         * Looks up R.id.image on first access and falls back to the root item view when that id is
         * absent.
         */
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    }
}
