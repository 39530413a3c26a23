package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker argument is ignored, so passing null gives the same instance.
 */
class PrivateCtorHolderOne private constructor() {
    // Public entry point taking the Kotlin default-constructor marker
    constructor(marker: DefaultConstructorMarker?) : this()
}
