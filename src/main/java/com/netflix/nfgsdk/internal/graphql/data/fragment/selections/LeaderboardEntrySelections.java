/*
 * Selects one leaderboard row: its position, rank and stat value, plus the player who holds it.
 * The player's fields come from PublicIdentitySelections through an NGPPlayer fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.LongScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardEntrySelections {
    public static final List<CompiledSelection> selections;

    static {
        // The player fragment has NGPPlayer as both its condition and its sole possible type, with
        // __typename requested beside it.
        List listOf = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PublicIdentitySelections.selections).build()});
        // All four fields are non-null. statValue uses the long scalar type, while position and
        // rank use IntType.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("position", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("rank", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("statValue", new CompiledNotNullType(LongScalarType.type)).build(), new CompiledField.Builder("player", new CompiledNotNullType(NgpPlayerType.type)).selections(listOf).build()});
    }
}
