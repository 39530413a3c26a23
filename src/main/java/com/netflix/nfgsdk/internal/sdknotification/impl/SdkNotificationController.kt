package com.netflix.nfgsdk.internal.sdknotification.impl

/** The name the agent's start uses for the notification manager it sets up. */
typealias SdkNotificationController = SdkNotificationManager
