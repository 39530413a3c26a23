/*
 * Builds the compiled selections for reading the friendship invitations the current player has
 * received, through the ngpCurrentPlayer field. When __typename is NGPCurrentPlayer, the player's
 * id and a non-null list of invitations are read. Each invitation has a creation time and a
 * sender. The sender's shape comes from five shared fragment selection sets, each conditioned on
 * NGPPlayer. Lists are built from the sender outward and handed with the root builder to
 * FieldFactory.create, which yields the static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReceivedInvitationType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CurrentPlayerReceivedInvitationsSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringType;
        // The sender combines PlayerSelections, PresenceSelections, FriendshipSelections,
        // SocialEvidenceSelections.__root and BlockSelections, all conditioned on NGPPlayer. This
        // is one more set than the friend-list selections use.
        List playerFragmentSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.playerSelections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections.__root).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections.selections).build()});
        // Each invitation has a non-null createdAt and a non-null sender, read through the
        // fragments above.
        List senderSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("createdAt", new CompiledNotNullType(DateTimeType.type)).build(), new CompiledField.Builder("sender", new CompiledNotNullType(NgpPlayerType.type)).selections(playerFragmentSelections).build()});
        // friendshipReceivedInvitations is a non-null list of non-null elements, so an empty list
        // is valid but null entries are not.
        List receivedInvitationsFieldSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("friendshipReceivedInvitations", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NgpFriendshipReceivedInvitationType.type)))).selections(senderSelections).build()});
        // The id and invitations are read only when __typename is NGPCurrentPlayer.
        List currentPlayerSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPCurrentPlayer", CollectionsKt.listOf("NGPCurrentPlayer")).selections(receivedInvitationsFieldSelections).build()});
        // The root field is nullable and takes no arguments.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory.create(new CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerType.type), currentPlayerSelections);
    }
}
