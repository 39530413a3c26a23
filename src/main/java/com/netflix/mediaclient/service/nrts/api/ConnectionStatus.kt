package com.netflix.mediaclient.service.nrts.api

/** The NRTS connection's state, as its listeners see it. */
sealed class ConnectionStatus {
    override fun toString(): String = javaClass.simpleName
}

/** The connection is open. */
class Connected : ConnectionStatus()

/** The connection is closed. */
class Disconnected : ConnectionStatus()

/** The configuration turned NRTS on. */
class EnabledStatus : ConnectionStatus()

/** The configuration turned NRTS off. */
class DisabledStatus : ConnectionStatus()
