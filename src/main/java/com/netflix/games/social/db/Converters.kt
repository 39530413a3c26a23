/*
 * Room type converters: ConnectionState to and from its integer code, NotificationState from its
 * code, and a Gson JSON string to a SocialEvidence list. The DAO and the insertion adapter share
 * one instance of this class.
 */
package com.netflix.games.social.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.util.JsonUtils

/** Type converter used by Room to parse complex data structure */
internal class Converters {
    @TypeConverter fun toCode(state: ConnectionState): Int = state.code
    /**
     * An unknown code gives null, which the DAO's reads turn into IllegalStateException.
     */
    @TypeConverter fun relationshipOf(i: Int): ConnectionState? = RelationshipLookup.relationships().get(i)

    @TypeConverter
    fun parseSocialEvidences(value: String): List<SocialEvidence> =
            JsonUtils.gson.fromJson(
                    value,
                    object : TypeToken<List<SocialEvidence>>() {}.type)

    /**
     * Throws NoSuchElementException when no NotificationState has code i.
     */
    @TypeConverter
    fun notificationStateOf(i: Int): NotificationState = NotificationState.values().first { it.code == i }
}
