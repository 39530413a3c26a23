/*
 * Describes, as Apollo compiled selections, the ngpPlayer lookup. It has an input argument bound
 * to the operation variable handle, and a result that is an NGPPlayer or one of two error types,
 * chosen by __typename. For a found player it lists no fields itself. Instead it nests five
 * NGPPlayer fragments whose selections come from shared fragment classes for player, presence,
 * friendship, social evidence and block data, so changing those classes changes what this query
 * requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerQueryType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Its simple name matches the fragment class whose player selections are used below, so that class
 * cannot be imported and is written out in full.
 */
public abstract class PlayerSelections {
    /**
     * The argument is named input but reads the variable handle, so the operation must declare
     * handle. The outer NGPPlayer fragment selects __typename again before its five inner
     * fragments, which all share the same type condition, so their fields merge onto one player
     * object. Example: __typename NGPPlayerNotFoundError yields the non-null playerId and the
     * optional localizedDescription.value. NGPPlayerLookupError selects the same three fields, so
     * the two differ only by __typename.
     */
    public static final List<CompiledSelection> selections = ArgumentFieldFactory.createWithArgument(new CompiledArgument("input", new CompiledVariable("handle"), false), new CompiledField.Builder("ngpPlayer", PlayerQueryType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.playerSelections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PresenceSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(FriendshipSelections.selections).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(SocialEvidenceSelections.__root).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(BlockSelections.selections).build()})).build(), new CompiledFragment.Builder("NGPPlayerNotFoundError", CollectionsKt.listOf("NGPPlayerNotFoundError")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("playerId", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("localizedDescription", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()})).build(), new CompiledFragment.Builder("NGPPlayerLookupError", CollectionsKt.listOf("NGPPlayerLookupError")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("playerId", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("localizedDescription", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()})).build()}));
}
