package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.session.Session2

/**
 * What the player identity manager reports its lookups with: the CL store its events go to and
 * the running game session they belong to.
 */
internal class IdentityUpdater(val identityStore: PlayerIdentityStore, val session: Session2) {
    /** The running game session's id; null until the session agent has started one. */
    val sessionId: String?
        get() = session.sessionId
}
