/*
 * Shows a country's flag in a horizontal widget that accessibility services announce as a button.
 * The constructor inflates the layout, binds flagImage or throws with the missing id, sizes itself
 * to its content and sets a spoken description. updateFlag loads the image through Glide from the
 * URL built by CountryFlagUtils. The companion's decryptString and keyTable also supply strings to
 * CountryAdapter and CountryFlagUtils.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding

class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    @JvmField
    val flagImage: NetflixImageView

    companion object {
        private lateinit var countryCodeParamMessage: String
        private lateinit var imageViewExpressionMessage: String
        private lateinit var nameExpressionMessage: String
        private lateinit var bindingExpressionMessage: String
        private lateinit var contextParamMessage: String
        private lateinit var resourceNotFoundPrefix: String
        
        /**
         * Separate from RecaptchaDisclaimer's table; filled lazily on the first decryptString call
         * and then reused.
         */
        @JvmField
        var keyTable: CharArray? = null
        
        
        
        init {
            initStrings(false)
        }
        
        
        @JvmStatic
        fun initStrings(isUnused: Boolean) {
            if (isUnused) {
                initStrings(isUnused = false)
            }
            resourceNotFoundPrefix = decryptString("")
            countryCodeParamMessage = decryptString("")
            contextParamMessage = decryptString("")
            nameExpressionMessage = decryptString("")
            imageViewExpressionMessage = decryptString("")
            bindingExpressionMessage = decryptString("")
        }
        
        
        @JvmStatic
        fun decryptString(encoded: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var prev = 3
                for (i in 0..32766) {
                    // Adding 63 before % 63 gives the same value as leaving it out, so each entry
                    // is the previous entry plus (prev xor i), reduced to 0..62.
                    prev = (prev + (prev xor i) + 63) % 63
                    keyTable!![i] = prev.toChar()
                }
            }
            val chars = CharArray(encoded.length)
            val encodedChars = encoded.toCharArray()
            for (i in encoded.indices) {
                chars[i] = (chars[i].toInt() + (encodedChars[i].toInt() xor keyTable!![i].toInt())).toChar()
            }
            return String(chars)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_country_flag_picker, this)
        val flagImageId = R.id.flagImage
        val image = ViewBindings.findChildViewById<NetflixImageView>(this, flagImageId)
            ?: throw NullPointerException(resourceNotFoundPrefix + resources.getResourceName(flagImageId))
        WidgetCountryFlagPickerBinding(this, image)
        flagImage = image
        orientation = HORIZONTAL
        // Wrap-content params let the widget size itself to the flag image.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Reporting Button as the class makes screen readers announce the widget as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    fun updateFlag(countryCode: String) {
        // Glide loads asynchronously; a later call on the same flagImage replaces the pending
        // request.
        Glide.with(context).load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode)).into(flagImage)
    }
}
