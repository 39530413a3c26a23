/*
 * Serializable record of an event's category, action, label and list of messages, with equality by
 * value over all four fields.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.games.player.profiles.ToStringHelper
import kotlinx.serialization.Serializable

@Serializable
internal class EventData(
        val category: String,
        val action: String,
        val label: String,
        val values: List<EventMessage>
) {

    /**
     * Folds the fields in declaration order with multiplier 31, matching the fields equals
     * compares; for field hashes c, a, l and v the result is ((c*31+a)*31+l)*31+v.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    /**
     * Builds a prefix from the three strings, then lets ToStringHelper.format add the values and a
     * closing parenthesis.
     */
    override fun toString(): String {
        return ToStringHelper.format(
            StringBuilder(decodeString("")).
            append(category).
            append(decodeString("")).
            append(action).
            append(decodeString("")).
            append(label).
            append(decodeString("")),
            values, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventData) return false
        if (!category.equals(other.category)) return false
        if (!action.equals(other.action)) return false
        if (!label.equals(other.label)) return false
        if (!values.equals(other.values)) return false
        return true
    }
}
