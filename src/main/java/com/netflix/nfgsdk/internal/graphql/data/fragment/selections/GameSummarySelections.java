/*
 * Lists the compiled selections for a game summary fragment: __typename, a required gameId and
 * unifiedEntityId, an optional title and tag names, and two inline fragments on Game. Those
 * fragments splice in the content-advisory and sub-game selections defined in sibling classes.
 * GameSelections reuses this list inside its similarGames field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.TagType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GameSummarySelections {
    public static final List<? extends CompiledSelection> __root ;

    static {
        // Both the tags list and its items are nullable, and each tag contributes only its
        // displayName.
        List tagsSelections = CollectionsKt.listOf(new CompiledField.Builder("displayName", StringScalarType.type).build());
        // __typename comes first so that a reader of the response can decide whether the
        // Game-conditioned fragments apply. Both fragments share the same condition and differ
        // only in the selections they add.
        __root = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("gameId", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("unifiedEntityId", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("title", StringScalarType.type).build(), new CompiledField.Builder("tags", new CompiledListType(TagType.type)).selections(tagsSelections).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(GameContentAdvisorySelections.selections).build(), new CompiledFragment.Builder("Game", CollectionsKt.listOf("Game")).selections(SubGameSelections.selections).build()});
    }
}
