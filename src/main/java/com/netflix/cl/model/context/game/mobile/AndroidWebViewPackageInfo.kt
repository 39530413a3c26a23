package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext

/** The system WebView package and its version. */
class AndroidWebViewPackageInfo(val packageName: String, val versionName: String) : CLContext()
