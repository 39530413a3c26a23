package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext

/** The game app's version name and code. */
class GameAppVersion(val versionName: String?, val versionCode: String?) : CLContext()
