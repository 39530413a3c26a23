/*
 * Describes the full player lookup through ngpPlayers, with the same $userIds variable and the
 * same two error shapes as PlayersPresenceSelections, but reading many more fields for each found
 * player. Those fields are not written out here. The NGPPlayer branch nests five fragments on the
 * same type, each taking its list from a shared class: PlayerSelections, PresenceSelections,
 * FriendshipSelections, SocialEvidenceSelections and BlockSelections. Editing any of those shared
 * lists changes what this lookup receives.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerQueryType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static selection list; it has no other members.
 */
public abstract class PlayersSelections {
    /**
     * Every nested fragment has the type condition NGPPlayer, so all five apply to any entry whose
     * __typename is NGPPlayer, and none is skipped for such an entry. __typename is selected on
     * the list entry and again inside the NGPPlayer branch. In error entries, playerId is non-null
     * while localizedDescription and its value are nullable. The list may be null, but its entries
     * may not. Argument, field name and error branches match PlayersPresenceSelections, so the two
     * differ only in what they read for a found player.
     */
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(
        new CompiledArgument("playerIds", new CompiledVariable("userIds"), false),
        new CompiledField.Builder("ngpPlayers", new CompiledListType(new CompiledNotNullType(PlayerQueryType.type))),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PlayerSelections.playerSelections).build(),
                new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PresenceSelections.selections).build(),
                new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(FriendshipSelections.selections).build(),
                new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(SocialEvidenceSelections.__root).build(),
                new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(BlockSelections.selections).build()
            })).build(),
            new CompiledFragment.Builder("NGPPlayerNotFoundError", CollectionsKt.listOf("NGPPlayerNotFoundError")).selections(CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledField.Builder("playerId", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("localizedDescription", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()
            })).build(),
            new CompiledFragment.Builder("NGPPlayerLookupError", CollectionsKt.listOf("NGPPlayerLookupError")).selections(CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledField.Builder("playerId", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("localizedDescription", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()
            })).build()
        })
    );
}
