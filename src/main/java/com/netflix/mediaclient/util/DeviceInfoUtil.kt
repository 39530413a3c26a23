package com.netflix.mediaclient.util

import com.netflix.nfgsdk.internal.graphql.data.type.NGPAppFormFactorEnum

/** The device facts the SDK config request sends, in the schema's terms. */
object DeviceInfoUtil {
    /**
     * The form factor of a device type as DeviceAuthAgent2 codes it (2 phone, 3 tablet, 5, 6 and 8
     * TV); null for one with no form factor (7, headless).
     */
    @JvmStatic
    fun normalize(deviceType: Int): NGPAppFormFactorEnum? = when (deviceType) {
        2 -> NGPAppFormFactorEnum.safeValueOf("PHONE")
        3 -> NGPAppFormFactorEnum.safeValueOf("TABLET")
        5, 6, 8 -> NGPAppFormFactorEnum.safeValueOf("TV")
        else -> null
    }
}
