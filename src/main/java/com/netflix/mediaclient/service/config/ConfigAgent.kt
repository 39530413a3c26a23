package com.netflix.mediaclient.service.config

/** The platform's remote-config agent (ConfigAgent2). */
interface ConfigAgent {
    fun refreshConfig()
}
