/*
 * Friendship change: added or removed.
 */
package com.netflix.cl.model.game

enum class FriendshipStatusAsync {
    added, removed
}
