/*
 * Instances come only through the public constructor, which ignores its marker argument.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyPrivateCtorHolder private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
