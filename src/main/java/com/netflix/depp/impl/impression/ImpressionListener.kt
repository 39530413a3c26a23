package com.netflix.depp.impl.impression

/**
 * Told of each item of a list that was seen for the first time.
 */
open class ImpressionListener {
    open fun onImpression(impressionId: String) {}
}
