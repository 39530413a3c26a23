package com.netflix.nfgsdk.internal.cloudsave.handlers

import com.netflix.games.Error

/**
 * The fields that the SDK's CL start/end events share: a new request id to pair a start with
 * its end, the logger's context, and an error as code and message.
 */
class ClEventHelpers private constructor() {
    fun requestID(): String = RequestIdGenerator.newRequestUuid()

    fun clContext(context: Any?): String? = context?.toString()

    fun errorCode(error: Error?): String? = error?.code?.toString()

    fun errorMessage(error: Error?): String? = error?.message

    companion object {
        @JvmField
        val helper = ClEventHelpers()
    }
}
