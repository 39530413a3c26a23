package com.netflix.mediaclient.util

/** The device facts the SDK config request sends, in the schema's terms. */
object DeviceInfoUtil {
    /**
     * The form factor of a device type as DeviceAuthAgent2 codes it (2 phone, 3 tablet, 5, 6 and 8
     * TV); null for one with no form factor (7, headless).
     */
    @JvmStatic
    fun normalize(deviceType: Int): String? = when (deviceType) {
        2 -> "PHONE"
        3 -> "TABLET"
        5, 6, 8 -> "TV"
        else -> null
    }
}
