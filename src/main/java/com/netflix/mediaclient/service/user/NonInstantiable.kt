/*
 * Holds only a private constructor and a marker-taking one delegating to it.
 */
package com.netflix.mediaclient.service.user

import kotlin.jvm.internal.DefaultConstructorMarker

class NonInstantiable private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
