package com.netflix.mediaclient.util

import com.google.gson.Gson

/** The SDK's shared Gson instance. */
object JsonUtils {
    @JvmField
    val gson: Gson = Gson()
}
