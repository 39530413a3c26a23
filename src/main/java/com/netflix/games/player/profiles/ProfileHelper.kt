package com.netflix.games.player.profiles

class ProfileHelper
/**
 * Holds no members and cannot be instantiated.
 */
private constructor() // No instances.
