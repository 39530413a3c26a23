/*
 * Immutable moderation-report input whose only required field is gameHandle; the other four are
 * Optional, so each can be left out of the request. Equality and hashing cover all five fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class SubmitGameModerationInput(
  val gameHandle: String,
  val gameName: Optional<String?>,
  val reason: Optional<String?>,
  val isInappropriateBehavior: Optional<Boolean>,
  val isInappropriateGameHandle: Optional<Boolean>,
) {
  /**
   * Folds the five hashes left to right, each step multiplying by 31 and adding the next field's
   * hash. For field hashes 1, 2, 3, 4 and 5 that gives 1*31^4 + 2*31^3 + 3*31^2 + 4*31 + 5 =
   * 984439, and larger values wrap on Int overflow.
   */
  override fun hashCode(): Int {
    var result = gameHandle.hashCode()
    result = 31 * result + gameName.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + isInappropriateBehavior.hashCode()
    result = 31 * result + isInappropriateGameHandle.hashCode()
    return result
  }

  /**
   * Compares the Optional wrappers themselves, so an Absent field is unequal to one that is
   * Present.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitGameModerationInput) return false
    if (gameHandle != other.gameHandle) return false
    if (gameName != other.gameName) return false
    if (reason != other.reason) return false
    if (isInappropriateBehavior != other.isInappropriateBehavior) return false
    if (isInappropriateGameHandle != other.isInappropriateGameHandle) return false
    return true
  }

  override fun toString(): String = "SubmitGameModerationInput(gameHandle=$gameHandle, gameName=$gameName, reason=$reason, isInappropriateBehavior=$isInappropriateBehavior, isInappropriateGameHandle=$isInappropriateGameHandle)"
}
