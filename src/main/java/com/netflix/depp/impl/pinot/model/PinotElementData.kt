package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ServerElement

/**
 * A whole server-driven page, as the page renderer draws it.
 */
sealed interface PinotElementData : ServerElement
