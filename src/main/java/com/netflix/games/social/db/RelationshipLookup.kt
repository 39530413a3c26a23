package com.netflix.games.social.db

/** Lookup from relationship code to [ConnectionState]. */
object RelationshipLookup {
  /**
   * Converters.relationshipOf returns null for any code this map lacks.
   */
  fun relationships(): Map<Int, ConnectionState> = ConnectionState.byCode
}
