/*
 * Describes one page of leaderboard entries in connection form: a pageInfo object and a list of
 * edges. Each edge holds a node that is a leaderboard entry. The nesting runs edges, then node,
 * then an NGPLeaderboard_Entry fragment whose fields are LeaderboardEntrySelections. pageInfo
 * takes its fields from PageInfoSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryEdgeType;
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType;
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfoType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardSelections {
    public static final List<CompiledSelection> selections;

    static {
        // PageInfo fields come from a differently named static field, pageInfoSelections, not
        // selections.
        List listOf = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("PageInfo", CollectionsKt.listOf("PageInfo")).selections(PageInfoSelections.pageInfoSelections).build()});
        // The entry fragment has NGPLeaderboard_Entry as both its condition and its only possible
        // type.
        List listOf2 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_Entry", CollectionsKt.listOf("NGPLeaderboard_Entry")).selections(LeaderboardEntrySelections.selections).build()});
        // The node field is built through FieldFactory.create, as block and friendship are, with
        // the entry fragment as its inner list.
        List listOf3 = FieldFactory.create(new CompiledField.Builder("node", new CompiledNotNullType(LeaderboardEntryType.type)), listOf2);
        // edges is non-null and so is each of its elements, so an empty page arrives as an empty
        // list rather than as null.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.type)).selections(listOf).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(LeaderboardEntryEdgeType.type)))).selections(listOf3).build()});
    }
}
