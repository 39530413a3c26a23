/*
 * Holds the decoded result of the add-player-block mutation. __typename names the concrete result
 * type the server returned. Each nullable field carries the data for one success or error case,
 * and is null when the response is not that case.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AddPlayerBlockMutationData(
  val __typename: String,
  val onNGPPlayerPrivacy_AddPlayerBlockSuccess: AddPlayerBlockSuccess?,
  val onNGPPlayerPrivacy_SelfPlayerBlockError: SelfPlayerBlockError?,
  val onNGPPlayerPrivacy_DuplicatePlayerBlockError: DescriptionData?,
  val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: NullableDescriptionHolder?,
) {
  /**
   * Prints under the label NgpPlayerPrivacy_addPlayerBlock rather than the class name, so log
   * lines show that label.
   */
  override fun toString(): String =
    "NgpPlayerPrivacy_addPlayerBlock(__typename=$__typename, onNGPPlayerPrivacy_AddPlayerBlockSuccess=$onNGPPlayerPrivacy_AddPlayerBlockSuccess" +
      ", onNGPPlayerPrivacy_SelfPlayerBlockError=$onNGPPlayerPrivacy_SelfPlayerBlockError, onNGPPlayerPrivacy_DuplicatePlayerBlockError=" +
      "$onNGPPlayerPrivacy_DuplicatePlayerBlockError, onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=$onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError)"
}
