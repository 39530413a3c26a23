package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.games.cl.ClLogger

/** Where the player identity lookups and language changes send their CL events. */
internal class PlayerIdentityStore(val clLogger: ClLogger)
