package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.LogContext

internal class NrtsLog : LogContext(
    tag = NrtsConnection.decodeString("")
)
