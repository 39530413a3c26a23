package com.netflix.cl.model.game

import com.netflix.cl.model.Data

/** Which achievements an event is about: the claimable codes, all keys, the completed codes. */
class AchievementMetadata(
    val claimable: Array<String>?,
    val keys: Array<String>?,
    val completed: Array<String>?
) : Data()
