package com.netflix.cl.model.context


/** The device's language. */
class DeviceLocale(val locale: String?) : CLContext()
