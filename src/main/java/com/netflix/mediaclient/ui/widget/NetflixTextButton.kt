/*
 * A styled button whose whole look comes from one NetflixButtonAttributes value. That value is
 * read from XML at construction, read from a style by applyFrom, or rebuilt by updateAttributes.
 * It drives the background drawable, text color, auto-size presets, icon tint and size, and
 * rounded outline clipping. Assigning attributes reapplies everything, and re-setting the compound
 * drawables sends them back through the overridden setters so each icon is restyled. When
 * iconCentered is set, onLayout moves the left and right icons beside the centered text, and
 * setText requests a new layout on a text change so those positions follow the label width.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.util.DrawableUtils
import com.netflix.nfgsdk.R

class NetflixTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.netflixTextViewStyle) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * This runs after the superclass constructor has applied any XML text, so
     * setLabelVisibility(true) brings back that text and not any later setText value.
     */
    private val originalText = text

    internal var attributes = NetflixButtonAttributes()
    set(value) {
        field = value
        background = NetflixButtonDrawable(value)
        setTextColor(value.textColor)
        // This only applies when uniform auto-sizing is on. The sizes become exactly two presets
        // in pixels: the minimum and the current text size, rounded. For example, a minimum of 12
        // and a textSize of 41.6 give {12, 42}.
        if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this,
                    intArrayOf(TextViewCompat.getAutoSizeMinTextSize(this),
                            Math.round(textSize)), TypedValue.COMPLEX_UNIT_PX)
        }
        // Fake alignStart/End by swapping left and right.
        swapCompoundDrawablesForLayoutDirection()
        // The rect keeps left and top at 0 and takes the measured size on each call. cornerRadius
        // is read on every call, so a new attributes value changes the rounding. Clipping is
        // switched on from inside getOutline.
        outlineProvider = object : ViewOutlineProvider() {
            val rect = Rect()
            override fun getOutline(view: View?, outline: Outline?) {
                rect.right = measuredWidth
                rect.bottom = measuredHeight
                outline?.setRoundRect(rect, cornerRadius.toFloat())
                clipToOutline = true
            }
        }
    }

    private val textBounds = Rect()
    private val iconBounds = Rect()

    init {
        // This goes through the setter, so the XML attributes are fully applied during
        // construction.
        attributes = NetflixButtonAttributes.fromAttributeSet(context, attrs)
    }

    /**
     * A relative start or end drawable that is already set wins. Otherwise the absolute left or
     * right one is used, swapped in RTL so that left becomes end. Setting them again through
     * setCompoundDrawablesRelative also reapplies icon color and size.
     */
    private fun swapCompoundDrawablesForLayoutDirection() {
        val start = when {
            compoundDrawablesRelative[0] != null -> compoundDrawablesRelative[0]
            (layoutDirection == LAYOUT_DIRECTION_RTL) -> compoundDrawables[2]
            else -> compoundDrawables[0]
        }
        val end = when {
            compoundDrawablesRelative[2] != null -> compoundDrawablesRelative[2]
            layoutDirection == LAYOUT_DIRECTION_RTL -> compoundDrawables[0]
            else -> compoundDrawables[2]
        }
        setCompoundDrawablesRelative(start, compoundDrawablesRelative[1],
                end, compoundDrawablesRelative[3])
    }

    /**
     * Wrapping the context with the style lets fromStyle resolve that style's values, and the
     * assignment then rebuilds the whole look.
     */
    fun applyFrom(style: Int) {
        val themedContext = ContextThemeWrapper(context, style)
        attributes = NetflixButtonAttributes.fromStyle(themedContext, style)
    }

    fun attributes() = attributes

    val cornerRadius: Int
        get() = attributes.cornerRadius

    /**
     * Compares the painted bounds of the text with the given pixel width. Empty text has zero
     * width, so it fits any width of 0 or more.
     */
    fun doesLabelFit(width: Int): Boolean {
        if (TextUtils.isEmpty(text)) {
            textBounds.setEmpty()
        } else {
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        }
        return textBounds.width() <= width
    }

    override fun onFinishInflate() {
        swapCompoundDrawablesForLayoutDirection()
        super.onFinishInflate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Move the icons next to the centered text
        if (attributes.iconCentered) {
            val text = text
            if (TextUtils.isEmpty(text)) {
                textBounds.setEmpty()
            } else {
                paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            }
            // Icons are moved only when icon plus text is strictly narrower than the space between
            // the paddings.
            val availableWidth = width - paddingLeft - paddingRight
            val cds = compoundDrawables
            // Left icon
            cds[0]?.let {
                it.copyBounds(iconBounds)
                if (availableWidth > iconBounds.width() + textBounds.width()) {
                    // Example: availableWidth 200, text 80, icon 24, rightPaddingOffset 0 and
                    // compoundDrawablePadding 8 give (200-80-24)/2-8 = 40, shifting the icon right
                    // toward the text.
                    val newLeft = (availableWidth + rightPaddingOffset -
                            textBounds.width() - iconBounds.width()) / 2 -
                            compoundDrawablePadding
                    iconBounds.offsetTo(newLeft, 0)
                    cds[0].bounds = iconBounds
                }
            }
            // Right icon
            cds[2]?.let {
                it.copyBounds(iconBounds)
                if (availableWidth > iconBounds.width() + textBounds.width()) {
                    // This mirrors the left case. The same numbers with leftPaddingOffset 0 give
                    // (0-200+80+24)/2+8 = -40, a shift to the left.
                    val newLeft = (leftPaddingOffset - availableWidth +
                            textBounds.width() + iconBounds.width()) / 2 +
                            compoundDrawablePadding
                    iconBounds.offsetTo(newLeft, 0)
                    cds[2].bounds = iconBounds
                }
            }
        }
    }

    /**
     * Every side, top and bottom included, is tinted and sized from attributes before the platform
     * stores it.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        if (attributes != null) {
            // Check for null because this is called by constructor before we can have attributes
            super.setCompoundDrawables(
                    DrawableUtils.applyIconStyle(left, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(top, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(right, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(bottom, attributes.iconColor, attributes.iconSize))
        } else {
            super.setCompoundDrawables(left, top, right, bottom)
        }
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        // Check for null because this is called by constructor before we can have attributes
        if (attributes != null) {
            super.setCompoundDrawablesRelative(
                    DrawableUtils.applyIconStyle(start, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(top, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(end, attributes.iconColor, attributes.iconSize),
                    DrawableUtils.applyIconStyle(bottom, attributes.iconColor, attributes.iconSize))
        } else {
            super.setCompoundDrawablesRelative(start, top, end, bottom)
        }
    }

    /**
     * An id of 0 means no drawable. The ids are resolved here and handed to the Drawable overload.
     */
    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (start != 0) ContextCompat.getDrawable(context, start) else null,
                if (top != 0) ContextCompat.getDrawable(context, top) else null,
                if (end != 0) ContextCompat.getDrawable(context, end) else null,
                if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
                if (left != 0) ContextCompat.getDrawable(context, left) else null,
                if (top != 0) ContextCompat.getDrawable(context, top) else null,
                if (right != 0) ContextCompat.getDrawable(context, right) else null,
                if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null)
    }

    /**
     * Use this method to hide the label by replacing the text value with "", or to restore the original text.
     */
    fun setLabelVisibility(fit: Boolean) {
        // Changing the text goes through setText, which requests layout so centered icons are
        // placed again for the new text width.
        if (!fit) {
           text = ""
        } else {
           text = originalText
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val prev = getText()
        super.setText(text, type)
        // This is skipped while a layout is running, so no new layout is requested from inside
        // one. The text width feeds the icon centering in onLayout.
        if (prev != text && !isInLayout) {
            requestLayout()
        }
    }

    /**
     * Call this method to update this button's attributes. That automatically rebuilds and redraws
     * the button as necessary.
     */
    fun updateAttributes(strokeColor: ColorStateList = attributes.strokeColor,
                         buttonColor: ColorStateList = attributes.buttonColor,
                         textColor: ColorStateList = attributes.textColor,
                         iconColor: ColorStateList = attributes.iconColor,
                         iconCentered: Boolean = attributes.iconCentered,
                         rippleColor: Int = attributes.rippleColor,
                         cornerRadius: Int = attributes.cornerRadius,
                         strokeWidth: Int = attributes.strokeWidth,
                         iconSize: Int = attributes.iconSize,
                         borderlessRipple: Boolean = attributes.borderlessRipple) {
        // Each default is the current value, so callers name only what changes. A new attributes
        // object is assigned, which runs the setter.
        attributes = NetflixButtonAttributes(strokeColor, buttonColor, textColor, iconColor,
                rippleColor, cornerRadius, strokeWidth, iconSize, iconCentered,
                borderlessRipple = borderlessRipple)
    }

    companion object: LogContext(BatchedImageRequest.kX(""))
}
