/*
 * Builds, at class load, the compiled selection for a base section: fields common to every section
 * type, then one fragment per concrete section type that adds that type's own fields. The
 * sectionTreatment field nests three treatment fragments, each limited to a single typename and
 * filled from its own selections class, so the returned __typename picks which child set applies.
 * Every referenced selections list is read during this static block, so those classes are
 * initialized before this one finishes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypeAccessor;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.SectionLoggingDataType;
import com.netflix.nfgsdk.internal.graphql.data.type.SectionTreatmentType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the PinotBaseSection fragment. */
public abstract class SectionSelections {
    /**
     * Set once at the end of the static block; the five section fragments at its tail match the
     * five types listed in SectionEdgeSelections.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalars;
        // Logging data asks for a nullable integer trackId and a nullable feature string;
        // stringScalars is first assigned here and reused for all later string fields.
        List loggingDataSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("trackId", IntType.type).build(),
                new CompiledField.Builder("feature", (stringScalars = StringScalarType.companion).getType()).build()});
        // A treatment whose typename matches none of the three fragments gets only __typename.
        List sectionTreatmentSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringScalars.getType())).build(),
                new CompiledFragment.Builder("PinotStandardSectionTreatment",
                CollectionsKt.listOf("PinotStandardSectionTreatment"))
                .selections(StandardSectionTreatmentSelections.selections).build(),
                new CompiledFragment.Builder("PinotMultiHeadlineSectionTreatment",
                CollectionsKt.listOf("PinotMultiHeadlineSectionTreatment"))
                .selections(MultiHeadlineSectionTreatmentSelections.selections).build(),
                new CompiledFragment.Builder("PinotBillboardSectionTreatment",
                CollectionsKt.listOf("PinotBillboardSectionTreatment"))
                .selections(BillboardSectionTreatmentSelections.selections).build()});
        IdTypeAccessor idScalars;
        // id and sectionId are both non-null IDs from the IdType companion, while version and
        // displayString are nullable. Worked case: a node typed PinotCarouselSection receives all
        // seven common fields plus the fields of CarouselSectionSelections through the
        // PinotCarouselSection fragment, and none of the other four section fragments apply.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalars.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType((idScalars = IdType.Companion).getType())).build(),
                new CompiledField.Builder("sectionId", new CompiledNotNullType(idScalars.getType())).build(),
                new CompiledField.Builder("version", stringScalars.getType()).build(),
                new CompiledField.Builder("loggingData", SectionLoggingDataType.type)
                .selections(loggingDataSelections).build(),
                new CompiledField.Builder("displayString", stringScalars.getType()).build(),
                new CompiledField.Builder("sectionTreatment", SectionTreatmentType.type)
                .selections(sectionTreatmentSelections).build(),
                new CompiledFragment.Builder("PinotZeroItemsSection", CollectionsKt.listOf("PinotZeroItemsSection"))
                .selections(IdOnlySelections.selections).build(),
                new CompiledFragment.Builder("PinotSingleItemSection", CollectionsKt.listOf("PinotSingleItemSection"))
                .selections(SingleItemSectionSelections.selections).build(),
                new CompiledFragment.Builder("PinotCarouselSection", CollectionsKt.listOf("PinotCarouselSection"))
                .selections(CarouselSectionSelections.selections).build(),
                new CompiledFragment.Builder("PinotGallerySection", CollectionsKt.listOf("PinotGallerySection"))
                .selections(GallerySectionSelections.selections).build(),
                new CompiledFragment.Builder("PinotListSection", CollectionsKt.listOf("PinotListSection"))
                .selections(ListSectionSelections.selections).build()});
    }
}
