/*
 * Has no members; the marker constructor just calls the private one.
 */
package com.netflix.mediaclient.service.user

import kotlin.jvm.internal.DefaultConstructorMarker

class UserSessionUtils private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
