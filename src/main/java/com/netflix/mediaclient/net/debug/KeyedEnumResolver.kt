package com.netflix.mediaclient.net.debug

class KeyedEnumResolver private constructor() {
    fun fromValue(keyValue: Int): DebugSpeedProfiles {
        for (next in DebugSpeedProfiles.values()) {
            if (next.key == keyValue) {
                return next
            }
        }
        return DebugSpeedProfiles.DEFAULT
    }
}
