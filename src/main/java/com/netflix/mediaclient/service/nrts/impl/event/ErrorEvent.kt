/*
 * Log context whose isErrorType matches a type against one fixed string.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogContext

internal class ErrorEvent : LogContext(decodeString("")) {

    fun isErrorType(type: String) = type == decodeString("")
}
