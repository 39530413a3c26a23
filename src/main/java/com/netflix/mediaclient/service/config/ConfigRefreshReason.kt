package com.netflix.mediaclient.service.config

/** Why the remote config is fetched again ([ConfigAgent2.handleEvent]). */
enum class ConfigRefreshReason {
    /** The app came back to the foreground. */
    FOREGROUND
}
