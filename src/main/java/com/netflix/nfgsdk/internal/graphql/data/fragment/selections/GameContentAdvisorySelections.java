/*
 * Builds the nested selection for a game's contentAdvisory in a static initializer, from the
 * bottom up. The reasons list comes first, then the advisory fields that embed it, then the single
 * top-level field. Each list must exist before the level above refers to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a game summary's content advisory (the fields GameImagesAdapter reads).
 */
public abstract class GameContentAdvisorySelections {
    /**
     * Assigned exactly once, in the static block below. Because the field is final, a second
     * assignment would not compile.
     */
    public static final List<? extends CompiledSelection> selections;

    static {
        // Each reason item selects a nullable text and a nullable level. Neither type is wrapped
        // in CompiledNotNullType.
        List<CompiledSelection> reasons = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("text", StringScalarType.type).build(), new CompiledField.Builder("level", IntType.type).build()});
        // Nine advisory fields, none of them marked non-null. reasons is a list of
        // ContentAdvisoryReason objects that each take the two fields above. A response can
        // therefore carry zero or more text/level pairs, or a null list.
        List<CompiledSelection> advisory = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("certificationValue", StringScalarType.type).build(), new CompiledField.Builder("certificationRatingId", IntType.type).build(), new CompiledField.Builder("boardId", IntType.type).build(), new CompiledField.Builder("boardName", StringScalarType.type).build(), new CompiledField.Builder("i18nRating", StringScalarType.type).build(), new CompiledField.Builder("maturityLevel", IntType.type).build(), new CompiledField.Builder("reasons", new CompiledListType(new ObjectType.Builder("ContentAdvisoryReason").build())).selections(reasons).build(), new CompiledField.Builder("maturityDescription", StringScalarType.type).build(), new CompiledField.Builder("shortDescription", StringScalarType.type).build()});
        // The result is a one-element list holding contentAdvisory. That field is itself nullable
        // and has the nine fields as its sub-selections.
        selections = CollectionsKt.listOf(new CompiledField.Builder("contentAdvisory", new ObjectType.Builder("ContentAdvisory").build()).selections(advisory).build());
    }
}
