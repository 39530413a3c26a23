/*
 * Writes a SocialPlayerEntry as one social_player_table row, binding its twelve fields in column
 * order as text, integers or NULL. The relationship goes through the DAO's shared Converters,
 * presence becomes text and the evidence list becomes Gson JSON, which is the same encoding the
 * DAO reads back.
 */
package com.netflix.games.social.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.util.JsonUtils

internal class PlayerEntryInsertionAdapter(
  private val dao: SocialPlayerDatabaseDao,
  database: RoomDatabase
) : EntityInsertionAdapter<SocialPlayerEntry>(database) {
  /**
   * OR REPLACE makes a second insert with the same (profile_ucid, ucid) pair overwrite the whole
   * existing row instead of failing.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: SocialPlayerEntry) {
    statement.bindString(1, entity.profileUcid)
    statement.bindString(2, entity.ucid)
    // Nullable fields get an explicit bindNull. Positions are 1-based and must match the order of
    // the column list in createQuery.
    if (entity.handle == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.handle)
    }
    if (entity.avatarUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.avatarUrl)
    }
    // The relationship is bound as its Converters code and the notification state as its own code.
    // Both are read back with getInt.
    statement.bindLong(5,
        dao.__converters.toCode(entity.relationship).toLong())
    statement.bindLong(6,
        entity.notificationState.code.toLong())
    // Presence is stored as text that the DAO's presenceFromString parses back. Any value other
    // than ONLINE or OFFLINE throws, and the insert is aborted.
    val presenceString = when (entity.presence) {
      PresenceStatus.ONLINE -> "ONLINE"
      PresenceStatus.OFFLINE -> "OFFLINE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.presence}")
    }

    statement.bindString(7, presenceString)
    if (entity.presenceLatestTimestamp == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, entity.presenceLatestTimestamp)
    }
    if (entity.presenceAppTitle == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.presenceAppTitle)
    }
    if (entity.presenceAppId == null) {
      statement.bindNull(10)
    } else {
      // The Int is widened to a long for binding, and the DAO reads it back as an Int.
      statement.bindLong(10, entity.presenceAppId.toLong())
    }
    if (entity.playerBlockedTimestamp == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.playerBlockedTimestamp)
    }
    // The evidence list is always bound as a JSON string, with an empty list stored as [], so this
    // column is never NULL. The DAO's reads require that.
    statement.bindString(12,
        JsonUtils.gson.toJson(entity.socialEvidences))
  }
}
