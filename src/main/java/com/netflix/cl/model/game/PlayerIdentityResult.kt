package com.netflix.cl.model.game

import com.netflix.cl.model.Data

/** One player of a player identities answer: the player found (if any) and its status. */
class PlayerIdentityResult(val identity: PlayerIdentity?, val status: PlayerStatus?) : Data()
