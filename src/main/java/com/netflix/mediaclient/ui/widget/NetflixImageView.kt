/*
 * Wraps Glide loading of a url into the view and keeps a list of overlay layers that are drawn
 * after the image. Each view callback that drawables depend on is forwarded to every layer after
 * the image view has handled it. These cover drawing, measuring, hotspot, state, jumps,
 * verification and layout direction, so layers behave like the view's own drawables. imageUrl
 * records the last requested url and is reset by clearImage.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The SDK's image view: loads an image from a url (with Glide) with a placeholder and an error
 * drawable, and draws extra [Layer]s on top of the image.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Something drawn over the image, sized with the view (see DrawableLayer). */
    interface Layer {
        var layoutDirection: Int

        fun draw(canvas: Canvas)

        fun drawableHotspotChanged(x: Float, y: Float)

        fun drawableStateChanged()

        fun jumpDrawablesToCurrentState()

        fun onMeasured(measuredWidth: Int, measuredHeight: Int)

        fun verifyDrawable(who: Drawable): Boolean
    }

    /** Told when a [showImage] load ends. */
    abstract class ImageLoadCallback {
        open fun onBitmapLoaded(drawable: Drawable) {}

        open fun onBitmapLoadError(errorMessage: String) {}
    }

    /**
     * Layers are drawn in insertion order, so a later layer paints over an earlier one. A layer
     * added twice is drawn twice.
     */
    private val layers = mutableListOf<Layer>()

    /** The url shown now, or null. */
    var imageUrl: String? = null
        private set

    fun addLayer(layer: Layer) {
        layers.add(layer)
        // A new layer takes the view's current direction at once; later changes arrive through
        // onRtlPropertiesChanged.
        layer.layoutDirection = layoutDirection
        invalidate()
    }

    fun removeLayer(layer: Layer) {
        // The view redraws only if the layer was in the list. If the layer was added more than
        // once, only its first copy is removed.
        if (layers.remove(layer)) invalidate()
    }

    @JvmOverloads
    fun showImage(
        url: String?,
        placeholder: Drawable? = null,
        error: Drawable? = placeholder,
        callback: ImageLoadCallback? = null
    ) {
        // Set before loading, so it names the requested url even when the load later fails.
        imageUrl = url
        if (url.isNullOrEmpty()) {
            // clearImage also resets imageUrl to null, so after an empty url imageUrl ends up null
            // rather than empty. The error drawable is shown, or the placeholder when error is
            // null.
            clearImage()
            setImageDrawable(error ?: placeholder)
            callback?.onBitmapLoadError("no image url")
            return
        }
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // With no exception from Glide, the url itself is the message. Returning false
                    // lets Glide go on and put the error drawable into the view.
                    callback?.onBitmapLoadError(e?.message ?: url)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The callback runs before Glide sets the drawable, because returning false
                    // leaves setting the view to Glide.
                    callback?.onBitmapLoaded(resource)
                    return false
                }
            })
            .into(this)
    }

    /** Stops a pending load and empties the view. */
    fun clearImage() {
        imageUrl = null
        Glide.with(this).clear(this)
        setImageDrawable(null)
    }

    /** Called when a recycled list row lets go of this view. */
    fun onViewRecycled() {
        clearImage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layers.forEach { it.draw(canvas) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layers learn the final size only after the image view has measured itself, so they can
        // size themselves to measuredWidth by measuredHeight.
        layers.forEach { it.onMeasured(measuredWidth, measuredHeight) }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        layers.forEach { it.drawableHotspotChanged(x, y) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        layers.forEach { it.drawableStateChanged() }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        layers.forEach { it.jumpDrawablesToCurrentState() }
    }

    /**
     * A drawable owned by any layer counts as this view's, so its invalidations and animations
     * redraw this view.
     */
    override fun verifyDrawable(dr: Drawable): Boolean =
        super.verifyDrawable(dr) || layers.any { it.verifyDrawable(dr) }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        layers.forEach { it.layoutDirection = layoutDirection }
    }

    companion object {
        /** Drawables follow the view's layout direction (API 23+, always true on supported devices). */
        @JvmField
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = true
    }
}
