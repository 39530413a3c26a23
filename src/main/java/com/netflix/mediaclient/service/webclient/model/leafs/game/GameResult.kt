package com.netflix.mediaclient.service.webclient.model.leafs.game

/** Result of a game token request: a [TokenResponse], or a [TraceableStatus] when it failed. */
abstract class GameResult
