/*
 * Describes, as Apollo compiled selections, what a games-by-id request reads. A games field takes
 * its gameIds argument from the gameId variable. For each element it reads __typename,
 * unifiedEntityId and a Game fragment that merges six shared Game fragments. The static
 * initializer builds the lists innermost first, and the finished tree is stored once in a static
 * field instead of being rebuilt per request.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArtworkSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameDetailsSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameInfoSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameMetadataSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSummarySelections;
import com.netflix.nfgsdk.internal.graphql.data.type.GameType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GamesByIdSelections {
    /**
     * Assigned exactly once, during class initialization; the value is whatever
     * ArgumentFieldFactory.create returns for the games field.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        // All six fragments have the type condition Game and list only Game as a possible type, so
        // all of them apply together when the returned __typename is Game. Reading
        // GameSelections.__root and the other static fields first triggers those classes'
        // initialization, so their lists are already built when embedded here.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSelections.__root).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameSummarySelections.__root).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameInfoSelections.selections).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameMetadataSelections.selections).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameDetailsSelections.selections).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(ArtworkSelections.selections).build()});
        // Per-game level: __typename comes first so the Game type condition below can be checked,
        // and unifiedEntityId is the only non-null field at this level.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(IdType.type)).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(listOf).build()});
        // Neither the list nor GameType is wrapped in CompiledNotNullType, so both the list and
        // its elements may be null. The alias equals the field name, so the response key stays
        // games.
        CompiledField.Builder alias = new CompiledField.Builder("games", new CompiledListType(GameType.type)).alias("games");
        CompiledVariable compiledVariable = new CompiledVariable("gameId");
        // The argument value is a one-element list holding the gameId variable, so a single id is
        // sent in list form; gameId "42" goes out as gameIds ["42"].
        selections = ArgumentFieldFactory.create(new CompiledArgument("gameIds", CollectionsKt.listOf(compiledVariable), false), alias, listOf2);
    }
}
