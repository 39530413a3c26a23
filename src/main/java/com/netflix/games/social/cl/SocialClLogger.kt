package com.netflix.games.social.cl

import android.content.Context

/** The social API's log sink, with the app context its CL end events are stamped from. */
interface SocialClLogger : SocialLogSink {
    val context: Context
}
