package com.netflix.mediaclient.kotlinx

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * Using URLSpan from Spanned strings will add an underline that we don't want.
 * Use this class to get rid of that without changing how other URLSpans behave.
 */
class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
