/*
 * Describes the selection tree for reading presence for several players at once through the
 * ngpPlayers field. Each list entry is matched on __typename to one of three shapes. A found
 * NGPPlayer yields its id and presence. NGPPlayerNotFoundError and NGPPlayerLookupError both
 * report the requested playerId and an optional localized message. Presence carries a status, the
 * last active time and the app in use, with that app's item type and title.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerQueryType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresenceApp;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ItemType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresencePlayerPresence;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for one static selection list; it is never instantiated.
 */
public abstract class PlayersPresenceSelections {
    /**
     * The playerIds argument is bound to the operation variable $userIds, so the operation must
     * declare a variable by that name. The list itself is nullable but its entries are not: a
     * response may omit the whole list, yet it may not hold a null entry. Inside a found player
     * only id is non-null. Presence, status, activeAt and app may each be absent; a player with no
     * recorded presence yields presence null. The two error fragments select identical fields, and
     * each selects __typename again inside the fragment as well as at the entry level.
     */
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(
        new CompiledArgument("playerIds", new CompiledVariable("userIds"), false),
        new CompiledField.Builder("ngpPlayers", new CompiledListType(new CompiledNotNullType(PlayerQueryType.type))),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(
                CollectionsKt.listOf(new CompiledField[]{
                    new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(),
                    new CompiledField.Builder("presence", NGPPresencePlayerPresence.type).selections(CollectionsKt.listOf(new CompiledField[]{
                        new CompiledField.Builder("status", PresenceStatusEnum.Companion.getType()).build(),
                        new CompiledField.Builder("activeAt", DateTimeType.type).build(),
                        new CompiledField.Builder("app", NGPPresenceApp.type).selections(CollectionsKt.listOf(new CompiledField[]{
                            new CompiledField.Builder("type", ItemType.Companion.getType()).build(),
                            new CompiledField.Builder("title", StringScalarType.type).build()
                        })).build()
                    })).build()
                })
            ).build(),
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
