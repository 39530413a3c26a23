package com.netflix.games.progression.leaderboards

import com.netflix.games.leaderboards.internal.Leaderboards

/**
 * The game's leaderboards API: info, top entries, entries around the player, the player's entry
 * and further pages.
 */
interface LeaderboardsApi : Leaderboards
