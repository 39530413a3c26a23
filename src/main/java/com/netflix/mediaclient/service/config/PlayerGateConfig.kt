package com.netflix.mediaclient.service.config

/**
 * The player gate settings: the [locations] it is asked at, how many wrong answers ([count]) end it,
 * and the birth years it lets through ([ageRange]).
 */
data class PlayerGateConfig(
    val locations: List<PlayerGateLocation>,
    val count: Int,
    val ageRange: PlayerAgeGate,
)
