/*
 * One player's lookup status in a PlayerIdentityResult: ok, notFound, unavailable.
 */
package com.netflix.cl.model.game

enum class PlayerStatus {
    ok, notFound, unavailable
}
