package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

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

/**
 * One leaderboard row: position, rank, statValue and player, all non-null.
 */
public abstract class LeaderboardEntrySelections {
    public static final List<CompiledSelection> selections;

    static {
        // The player's identity fields come from PublicIdentitySelections through the NGPPlayer
        // fragment.
        List listOf = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", CompiledGraphQL._notNull(StringScalarType.INSTANCE.getType())).build(), new CompiledFragment.Builder("NGPPlayer", CollectionsKt.listOf("NGPPlayer")).selections(PublicIdentitySelections.selections).build()});
        // statValue uses the Long scalar while position and rank are Int, so a score above
        // 2147483647 still fits.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("position", CompiledGraphQL._notNull(IntType.INSTANCE.getType())).build(), new CompiledField.Builder("rank", CompiledGraphQL._notNull(IntType.INSTANCE.getType())).build(), new CompiledField.Builder("statValue", CompiledGraphQL._notNull(LongScalarType.INSTANCE.getType())).build(), new CompiledField.Builder("player", CompiledGraphQL._notNull(NgpPlayerType.INSTANCE.getType())).selections(listOf).build()});
    }
}
