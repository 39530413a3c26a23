/*
 * Maps an integer key to the DebugSpeedProfiles constant whose key equals it, falling back to
 * DEFAULT.
 */
package com.netflix.mediaclient.net.debug

object KeyedEnumResolver {
    @JvmStatic
    fun fromValue(keyValue: Int): DebugSpeedProfiles {
        for (next in DebugSpeedProfiles.values()) {
            if (next.key == keyValue) {
                return next
            }
        }
        return DebugSpeedProfiles.DEFAULT
    }
}
