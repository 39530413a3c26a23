package com.netflix.cl.model.game

import com.netflix.cl.model.Data

/** A player, by id. */
class PlayerIdentity(val playerId: String?) : Data()
