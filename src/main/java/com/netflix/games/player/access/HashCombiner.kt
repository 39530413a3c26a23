package com.netflix.games.player.access

/**
 * One step of a field-by-field hashCode(): adds the value's hash to the running result and
 * multiplies by the factor.
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
