/*
 * Builds the compiled selections for reading the current player's friend list through the
 * ngpCurrentPlayer field. When __typename is NGPCurrentPlayer, the player's id and a non-null list
 * of friendships are read. Each friendship has a creation time and a player. That player's shape
 * is assembled from four shared fragment selection sets, all applied to NGPPlayer. Lists are built
 * from the player outward and passed to FieldFactory.create with the root builder to form the
 * static selections list.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CurrentPlayerFriendshipsSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringType;
        // The four fragments share the same NGPPlayer condition, so all of them apply to any
        // NGPPlayer, and the player's fields come from PlayerSelections, PresenceSelections,
        // FriendshipSelections and BlockSelections together. stringType is captured here for the
        // later __typename field.
        List playerFragmentSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.playerSelections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections.selections).build()});
        // Each friendship must have a non-null createdAt and a non-null player.
        List friendshipSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("createdAt", new CompiledNotNullType(DateTimeType.type)).build(), new CompiledField.Builder("player", new CompiledNotNullType(NgpPlayerType.type)).selections(playerFragmentSelections).build()});
        // friendships is a non-null list whose elements are also non-null, so an empty list is
        // valid but null entries are not.
        List friendshipsFieldSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("friendships", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPFriendshipType.type)))).selections(friendshipSelections).build()});
        // The friendships and id fields are read only when the current player's __typename is
        // NGPCurrentPlayer.
        List currentPlayerSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPCurrentPlayer", CollectionsKt.listOf("NGPCurrentPlayer")).selections(friendshipsFieldSelections).build()});
        // The root ngpCurrentPlayer field is nullable and takes no arguments.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory.create(new CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerType.type), currentPlayerSelections);
    }
}
