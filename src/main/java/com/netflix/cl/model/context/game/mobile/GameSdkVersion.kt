package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.context.CLContext

/** The SDK's version. */
class GameSdkVersion(val version: String?) : CLContext()
