package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Equality compares only scope, and the fixed hash term keeps hashCode consistent with it.
 */
public data class NGPPlayerPrivacyUpdatePrivacySettingInput(
  public val scope: ScopeType,
) {
  // The setting is always GAME_PRESENCE; it takes part in the hash as the first component.
  override fun hashCode(): Int = 31 * "GAME_PRESENCE".hashCode() + scope.hashCode()

  override fun toString(): String =
      "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=GAME_PRESENCE, scope=" + scope + ")"
}
