/*
 * Where an error arose; PlayerAccessCheckError carries one as its errorType.
 */
package com.netflix.cl.model.game

enum class ErrorType {
    achievementsApi, appStore, auth, config, drm, identity, internalServer, leaderboardApi, network, socialApi
}
