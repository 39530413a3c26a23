/*
 * Builds, at class load, the compiled selection for a paged section list page, nesting four levels
 * of child lists: page, sections connection, edges and pageInfo. The page asks for its __typename,
 * a PinotSectionListPage fragment for thirteen named page types whose fields come from
 * GameSessionSelections, and a sections field. The paging arguments of sections are bound to the
 * operation variables rowCursor, rows and pageVersion. Each edge delegates to
 * SectionEdgeSelections, so reading that list here makes Java run its static initializer first,
 * and the whole tree is built bottom-up.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfoType;
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeConstants9;
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeConstants21;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of a section list page with its paged sections. */
public abstract class SectionConnectionSelections {
    /**
     * Set once at the end of the static block, after the edge, pageInfo and sections child lists
     * it nests.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalars;
        // Edges ask for __typename plus a PinotSectionEdge fragment whose only possible type is
        // PinotSectionEdge itself; stringScalars is first assigned here and reused below.
        List edgeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType((stringScalars = StringScalarType.companion).getType())).build(),
                new CompiledFragment.Builder("PinotSectionEdge", CollectionsKt.listOf("PinotSectionEdge"))
                .selections(SectionEdgeSelections.selections).build()});
        BooleanScalarTypeProvider booleanScalars;
        // Both cursors are nullable strings, while hasNextPage and hasPreviousPage are non-null
        // booleans, so the selection treats the two flags as required even when a cursor is
        // absent.
        List pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("startCursor", stringScalars.getType()).build(),
                new CompiledField.Builder("endCursor", stringScalars.getType()).build(),
                new CompiledField.Builder("hasNextPage",
                new CompiledNotNullType((booleanScalars = BooleanScalarType.Companion).customScalarType())).build(),
                new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(booleanScalars.customScalarType())).build()});
        // totalCount and pageInfo are non-null; edges is a nullable list whose elements are
        // non-null.
        List sectionsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("totalCount",
                new CompiledNotNullType(IntType.type)).build(),
                new CompiledField.Builder("edges",
                new CompiledListType(new CompiledNotNullType(ObjectTypeConstants21.type)))
                .selections(edgeSelections).build(),
                new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.type))
                .selections(pageInfoSelections).build()});
        // The sections arguments are CompiledVariable references, so their values are read from
        // the operation's variables at execution time. For example, rows feeds first and rowCursor
        // feeds after, which asks for up to rows sections starting after that cursor.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalars.getType())).build(),
                new CompiledFragment.Builder("PinotSectionListPage",
                CollectionsKt.listOf(new String[]{"CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
                "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage",
                "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
                "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
                "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage"}))
                .selections(GameSessionSelections.selections).build(),
                new CompiledField.Builder("sections", ObjectTypeConstants9.type)
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("after",
                new CompiledVariable("rowCursor"), false),
                new CompiledArgument("first", new CompiledVariable("rows"), false),
                new CompiledArgument("pageVersion", new CompiledVariable("pageVersion"), false)}))
                .selections(sectionsSelections).build()});
    }
}
