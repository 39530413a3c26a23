package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.config.ConfigMode
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfigGate(private val configStore: ConfigAgent2, function: () -> Boolean) : UserState {
    // Set when the supplied check returns false; both modes then read as disabled.
    internal val lazyFlag: Lazy<AtomicBoolean> = lazy { createFlag(function) }

    override val isPrimaryModeEnabled: Boolean
        get() {
            val reset by lazyFlag
            if (reset.get()) return false
            return configStore.mode == ConfigMode.PRIMARY
        }

    override val isSecondaryModeEnabled: Boolean
        get() {
            val reset by lazyFlag
            if (reset.get()) return false
            return configStore.mode == ConfigMode.SECONDARY
        }

    /** The profile gate follows sign-in (secondary mode). */
    fun profileGateEnabled(): Boolean = isSecondaryModeEnabled

    /** The discovery home with its profile menu follows sign-in (primary mode). */
    fun profileMenuEnabled(): Boolean = isPrimaryModeEnabled

    private companion object {
        fun createFlag(function: () -> Boolean) = AtomicBoolean(!function())
    }
}

/** The access workflow's name for [ConfigGate]. */
internal typealias PostLoginNavigationManagerImpl = ConfigGate

/** UserAgentImpl's name for [ConfigGate]. */
internal typealias UserConfigFlagsImpl = ConfigGate
