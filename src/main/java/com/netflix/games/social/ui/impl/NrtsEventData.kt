/*
 * Plain value record; data-class equality and copy cover all four fields.
 */
package com.netflix.games.social.ui.impl

data class NrtsEventData(
  val targetTopic: String,
  val targetPlayerId: String,
  val playerId: String,
  val updatedAt: Long,
)
