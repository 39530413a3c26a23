package com.netflix.mediaclient.service.config

/** The platform's remote-config agent (ConfigAgent2). */
interface ConfigAgent {
    /** The config the agent holds (the server's and the one the SDK works with). */
    val configState: ConfigState

    fun refreshConfig()
}
