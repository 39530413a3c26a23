package com.netflix.cl.model.event.session

/** The profile in use, for as long as it is selected. */
class ProfileGuid(val profileGuid: String?) : Session() {
    override val isExclusive: Boolean
        get() = true
}
