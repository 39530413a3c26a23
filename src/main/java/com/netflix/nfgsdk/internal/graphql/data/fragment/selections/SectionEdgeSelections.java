/*
 * Builds, at class load, the compiled selection for one section edge: a non-null id, a non-null
 * cursor string and a nullable node. The node asks for its __typename and a PinotBaseSection
 * fragment that applies to five section types and takes its fields from SectionSelections, so
 * initializing this class first initializes that one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.SectionNodeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the PinotSectionEdge fragment. */
public abstract class SectionEdgeSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalars;
        // A node whose typename is not one of the five listed section types receives only
        // __typename from this selection.
        List nodeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType((stringScalars = StringScalarType.companion).getType())).build(),
                new CompiledFragment.Builder("PinotBaseSection",
                CollectionsKt.listOf(new String[]{"PinotCarouselSection", "PinotGallerySection", "PinotListSection",
                "PinotSingleItemSection", "PinotZeroItemsSection"})).selections(SectionSelections.selections).build()});
        // Set last, after nodeSelections is built; cursor reuses the string scalar companion
        // fetched in the statement above.
        selections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("cursor", new CompiledNotNullType(stringScalars.getType())).build(),
                new CompiledField.Builder("node", SectionNodeType.type).selections(nodeSelections).build()});
    }
}
