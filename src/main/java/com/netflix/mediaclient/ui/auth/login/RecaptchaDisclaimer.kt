/*
 * Shows a "not a bot" button and hides the recaptcha disclaimer text until the user passes the
 * player gate. The constructor inflates the layout, binds both child views, and, outside the
 * layout editor, sets the collapsed state with no FragmentManager and a no-op listener. It also
 * rewrites the disclaimer's links to NoUnderlineUrlSpan. A click on the button goes to
 * onLearnMoreClicked, which asks PlayerGateDialog for the RECAPTCHA gate. Only when that dialog's
 * callback runs does onRecaptchaVerified reveal the text, call the expand listener and detach the
 * click listener. Callers may call setupLearnMore again with a real FragmentManager and listener,
 * which collapses the view and replaces the click handler.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.kotlinx.NoUnderlineUrlSpan
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

/**
 * A view that first presents a "not a bot" button and shows the recaptcha disclaimer
 * after the user clicks it and passes the player gate.
 */

class RecaptchaDisclaimer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Button shown while collapsed; its click listener starts the gate flow and is cleared once
     * the gate is passed.
     */
    @JvmField
    val recaptchaNotbot: NetflixTextButton

    /**
     * Disclaimer text, kept GONE until onRecaptchaVerified makes it visible.
     */
    @JvmField
    val recaptchaInfo: NetflixTextView

    init {
        // Inflating with this as root attaches the children directly, so the id lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.recaptcha_disclaimer, this)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingViewId = R.id.recaptcha_info
        // The button is looked up only if the info view was found, so missingViewId names the
        // first view that is missing.
        val info = ViewBindings.findChildViewById<NetflixTextView>(this, missingViewId)
        var button: NetflixTextButton? = null
        if (info != null) {
            missingViewId = R.id.recaptcha_notbot
            button = ViewBindings.findChildViewById(this, missingViewId)
        }
        if (info == null || button == null) {
            // resourceNotFoundPrefix is already set here, because the companion's init runs when
            // the class is initialized, before any constructor.
            throw NullPointerException(resourceNotFoundPrefix + resources.getResourceName(missingViewId))
        }
        RecaptchaDisclaimerBinding(this, info, button)
        recaptchaNotbot = button
        recaptchaInfo = info

        orientation = VERTICAL

        // In the layout editor the HTML parsing and listener setup are skipped, so the views keep
        // their layout defaults.
        if (!isInEditMode) {
            setupLearnMore(fragmentManager = null, onExpandListener = ::noOp)

            // The cast throws ClassCastException if fromHtml returns a Spanned that is not
            // Spannable.
            val htmlDisclaimer = StringUtils2.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
            htmlDisclaimer.getSpans(0, htmlDisclaimer.length, URLSpan::class.java).forEach {
                // Start and end are read before removeSpan, because a detached span has no
                // position (getSpanStart returns -1).
                val startIndex = htmlDisclaimer.getSpanStart(it)
                val endIndex = htmlDisclaimer.getSpanEnd(it)
                htmlDisclaimer.removeSpan(it)
                val urlSpan = NoUnderlineUrlSpan(it.url)
                // The replacement keeps the same URL and range, so only the link styling changes.
                htmlDisclaimer.setSpan(urlSpan, startIndex, endIndex, 0)
            }
            recaptchaInfo.text = htmlDisclaimer
            // Without LinkMovementMethod the links would be drawn but would not respond to taps.
            recaptchaInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Joins the two strings with a space before HTML parsing, so markup in either resource
     * applies. It also resets to the collapsed state and installs a new click listener.
     */
    fun setupLearnMore(fragmentManager : FragmentManager?, onExpandListener: () -> Unit) {
        val learnMoreButtonTitle = "${context.getString(R.string.tou_recaptcha_notbot_v2)} ${context.getString(R.string.tou_recaptcha_learnmore)}"
        recaptchaNotbot.text = StringUtils2.fromHtml(learnMoreButtonTitle)
        recaptchaInfo.visibility = View.GONE
        recaptchaNotbot.visibility = View.VISIBLE
        setupRecaptchaListener(fragmentManager, onExpandListener)
    }

    fun setupRecaptchaListener(fragmentManager : FragmentManager?, onExpandListener: () -> Unit) {
        // Each call replaces the previous listener; the fragmentManager and onExpandListener given
        // here are the ones used at click time.
        recaptchaNotbot.setOnClickListener { onLearnMoreClicked(fragmentManager, this, onExpandListener, it) }
    }

    companion object {
        private lateinit var bindingExpressionMessage: String
        private lateinit var textViewParamMessage: String
        private lateinit var buttonExpressionMessage: String
        private lateinit var spannedNullMessage: String
        private lateinit var spannableParamMessage: String
        private lateinit var listenerParamMessage: String
        private lateinit var contextParamMessage: String
        private lateinit var resourceNotFoundPrefix: String
        private lateinit var disclaimerParamMessage: String
        private lateinit var expressionValueMessage: String
        private lateinit var functionParamMessage: String
        private lateinit var textViewExpressionMessage: String
        
        
        
        /**
         * Lookup table built on the first decryptString call and shared by every later call.
         */
        @JvmField
        var keyTable: CharArray? = null


        /**
         * Runs at class initialization, so every lateinit field is assigned before a constructor
         * can read one.
         */
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(isUnused: Boolean) {
            if (isUnused) {
                initStrings(isUnused = false)
            }
            textViewExpressionMessage = decryptString("")
            spannableParamMessage = decryptString("")
            bindingExpressionMessage = decryptString("")
            disclaimerParamMessage = decryptString("")
            expressionValueMessage = decryptString("")
            listenerParamMessage = decryptString("")
            functionParamMessage = decryptString("")
            contextParamMessage = decryptString("")
            resourceNotFoundPrefix = decryptString("")
            spannedNullMessage = decryptString("")
            textViewParamMessage = decryptString("")
            buttonExpressionMessage = decryptString("")
        }
        
        fun noOp() {

        }

        fun onLearnMoreClicked(
            fm: FragmentManager?,
            disclaimer: RecaptchaDisclaimer,
            onExpandListener: () -> Unit,
            view: View,
        ) {
            // Expansion happens only inside the onBirthYearValidated callback, so nothing changes
            // if PlayerGateDialog never calls it.
            PlayerGateDialog.showIfConfigured(fm, PlayerGateLocation.RECAPTCHA, onBirthYearValidated = { onRecaptchaVerified(disclaimer, onExpandListener, it) })
        }

        fun onRecaptchaVerified(disclaimer: RecaptchaDisclaimer, onExpandListener: () -> Unit, order: Int) {
            disclaimer.recaptchaInfo.visibility = View.VISIBLE
            disclaimer.recaptchaNotbot.visibility = View.GONE
            // The listener runs after the visibility swap, so it sees the expanded layout.
            onExpandListener()
            // Clearing the listener stops a second gate prompt until setupLearnMore or
            // setupRecaptchaListener installs a new one.
            disclaimer.recaptchaNotbot.setOnClickListener(null)
        }
        
        
        @JvmStatic
        fun decryptString(encoded: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var prev = 3
                for (i in 0..32766) {
                    // Each entry depends on the previous entry and the index; % 63 keeps entries
                    // in 0..62, since the sum is never negative.
                    prev = (prev + (prev xor i) + 43) % 63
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
}
