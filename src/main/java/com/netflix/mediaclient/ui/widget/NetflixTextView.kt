/*
 * A text view that adjusts text as it is set or measured. Multi-line text gets a minimum line
 * spacing before measuring. In RTL locales, text is prefixed with a right-to-left mark. Sizes
 * given in sp are raised by an amount set in resources.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import java.util.Locale

class NetflixTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.netflixTextViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Enforce a minimum line spacing for multi-line text
        if (lineCount > 1) {
            val extra= resources.getDimensionPixelOffset(R.dimen.netflix_text_view_extra_line_height)
            // This only applies when extra is non-zero, the multiplier is below 1.1 and the
            // current extra spacing is under twice extra. For example, extra 4px, multiplier 1.0
            // and spacing 0 become spacing 4px with multiplier 1.1.
            if (extra != 0 && lineSpacingMultiplier < MIN_LINE_HEIGHT && lineSpacingExtra < extra*2) {
                setLineSpacing(extra.toFloat(), MIN_LINE_HEIGHT)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    val extraTextSp = resources.getInteger(R.integer.netflix_text_view_extra_text_sp)
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var finalText = text
        // Prefix a right-to-left mark in RTL locales
        if (text != null && LocaleUtils.isRtl(Locale.getDefault()) && LocaleUtils.isRtl(Locale.getDefault())) {
            // The SpannableStringBuilder keeps any spans of the given text after the mark.
            val sb = SpannableStringBuilder()
            sb.append('\u200f')
            sb.append(text)
            finalText = sb
        }
        super.setText(finalText, type)
    }

    override fun setTextSize(unit: Int, size: Float) {
        // Sizes in sp get the configured extra size added
        if (unit == TypedValue.COMPLEX_UNIT_SP) {
            // For example, 14sp with extraTextSp 2 is applied as 16sp.
            super.setTextSize(unit, size + extraTextSp)
        } else {
            super.setTextSize(unit, size)
        }
    }

    companion object: LogContext(BatchedImageRequest.kX("")) {
        const val MIN_LINE_HEIGHT = 1.1f

        val DEBUG_COLOR_TEXT_IF_MODIFIED = false
    }
}
