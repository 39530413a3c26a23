package com.netflix.mediaclient.service.deviceauth

/** The platform's device-auth agent (DeviceAuthAgent2): device identity (ESN) and DRM crypto. */
interface DeviceAuthAgent {
    /** The device's ESN once worked out, else null. */
    val esn: String?

    /** The kind of device (phone, tablet, TV...) as its ESN and the config request code it. */
    val deviceType: Int
}
