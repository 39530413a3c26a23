package com.netflix.mediaclient.service.deviceauth

/** The platform's device-auth agent (DeviceAuthAgent2): device identity (ESN) and DRM crypto. */
interface DeviceAuthAgent
