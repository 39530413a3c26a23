/*
 * Gathers one sender's data from five required fragments (player, presence, friendship, social
 * evidence and block fields) plus __typename. No sender can be built with any of these missing.
 * There is no toString override, so the default data class form is used.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

data class Sender(
        val __typename: String,
        val playerFields: PlayerFieldsData,
        val presenceFields: PresenceFields,
        val friendshipFields: FriendshipFieldsFragment,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields
)
