package com.netflix.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Output is half the input size, tinted white and blurred; this throws on Android 12 and above.
 */
internal class BlurTransformation(
    private val context: Context,
) : BitmapTransformation() {
    companion object {
        fun applyRenderScriptBlur(context: Context, bitmap: Bitmap): Bitmap {
            // RenderScript blur is refused on API 31 and above, so callers must not apply this
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
            }

            var renderScript: RenderScript? = null
            var inputAllocation: Allocation? = null
            var outputAllocation: Allocation? = null
            var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null
            try {
                // Create a RenderScript object
                renderScript = RenderScript.create(context)

                // This default handler receives any messages the RenderScript context sends.
                renderScript.messageHandler = RenderScript.RSMessageHandler()

                // Create Allocation objects for input and output data
                inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
                // The output has the same type as the input, so its size and format match the
                // bitmap.
                outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)

                // Set the input and output data and the blur radius to 20f
                val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                blur.setInput(inputAllocation)
                // ScriptIntrinsicBlur accepts radii in (0, 25], so 20f is near the strongest blur.
                blur.setRadius(20f)

                // Run the blur script and copy the data to the output allocation
                blur.forEach(outputAllocation)
                // The blur script is only released on failure once it has run successfully
                scriptIntrinsicBlur = blur

                // Copy the output data back to the bitmap
                outputAllocation.copyTo(bitmap)
                // The caller's bitmap is blurred in place and returned as the same object.
                return bitmap
            } finally {
                // Destroy the RenderScript object and the ScriptIntrinsicBlur object to free up resources
                renderScript?.destroy()
                inputAllocation?.destroy()
                outputAllocation?.destroy()
                scriptIntrinsicBlur?.destroy()
            }
        }
    }

    // Method to apply a blur effect to the image using the RenderScript
    @Synchronized
    fun blurBitmap(context: Context, image: Bitmap?, output: Bitmap, color: Int): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }

        // If the image is null, return the output bitmap unchanged
        if (image == null) {
            return output
        }

        // Create a canvas to draw on the output bitmap
        val c = Canvas(output)
        // This halves the drawing to fit the half-size output. For example, 200x100 is drawn as
        // 100x50.
        c.scale(0.5f, 0.5f)

        // Create a paint object with bitmap filtering enabled
        val paint =
            Paint().apply {
                // Filtering smooths the downscaled pixels before the blur.
                flags = Paint.FILTER_BITMAP_FLAG
            }

        // Draw the image on the canvas with the paint
        c.drawBitmap(image, 0f, 0f, paint)

        // Fill the canvas with the given color
        c.drawColor(color)

        // Try to apply the renderscript blur effect to the image and catch any runtime exceptions
        return try {
            // Apply the renderscript blur effect to the output bitmap
            applyRenderScriptBlur(context, output)
        } catch (e: RSRuntimeException) {
            // Log the exception stack trace and return the unblurred output bitmap
            e.printStackTrace()
            // Here the bitmap is downscaled and tinted but not blurred.
            output
        }
    }

    // Override the transform method of the BitmapTransformation class
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        // This throws instead of returning the input unblurred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }

        // Get an ARGB_8888 bitmap from the pool with half the width and height of the input image
        val out = pool[(toTransform.width * 0.5f).toInt(), (toTransform.height * 0.5F).toInt(), Bitmap.Config.ARGB_8888]

        // Blur the image with a translucent white overlay
        val blurredImage = blurBitmap(context, toTransform, out, Color.argb(90, 255, 255, 255))

        // blurredImage is never null, so this returns the same bitmap wrapped for the pool.
        return BitmapResource.obtain(blurredImage, pool)?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // This key is fixed, so all instances share cached results. Changing the string
        // invalidates earlier entries.
        messageDigest.update("blur transformation".toByteArray())
    }
}
