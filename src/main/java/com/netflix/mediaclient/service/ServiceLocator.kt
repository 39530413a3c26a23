package com.netflix.mediaclient.service

/** Finds a started agent by the class or interface it implements. */
interface ServiceLocator {
    operator fun get(agentClass: Class<*>): Agent?
}
