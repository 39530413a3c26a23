/*
 * Wraps the Android context used for prefs access.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context

internal class SessionContext(
    val appContext: Context,
)
