/*
 * Logging context whose tag comes from the string decoder.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.StringDecoder

internal class NrtsLog : LogContext(
    tag = StringDecoder.decodeString("")
)
