package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The only public constructor takes a marker that is never read, so null works.
 */
public class LoginMutationDefaults private constructor() {
    // Public entry point taking the Kotlin default-constructor marker
    constructor(marker: DefaultConstructorMarker?) : this()
}
