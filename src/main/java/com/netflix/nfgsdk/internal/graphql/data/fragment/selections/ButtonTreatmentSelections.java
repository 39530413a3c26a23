/*
 * Describes, as Apollo compiled selections built once in a static initializer, which fields to
 * request for a treatment object: a nullable display string, a logging-data object carrying only
 * an impression token, and a nullable list of buttons. Each button asks for its non-null
 * __typename and a PinotButton fragment. That fragment takes its fields from
 * HawkinsButtonSelections.fields and applies only when the typename is one of nine listed button
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotButtonUnionType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityLoggingDataType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of a treatment with a display string, logging data and buttons. */
public abstract class ButtonTreatmentSelections {
    /**
     * Assigned once at the end of the static block, after the two child lists it nests have been
     * built.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalars;
        // stringScalars is assigned inside this first call and reused for every later string
        // field, so this statement must stay first.
        List loggingDataSelections = CollectionsKt.listOf(new CompiledField.Builder("impressionToken",
                (stringScalars = StringScalarType.companion).getType()).build());
        // __typename is requested so the returned type name can be matched against the fragment's
        // nine possible types; a button of any other type gets only its typename from this
        // selection.
        List buttonSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalars.getType())).build(),
                new CompiledFragment.Builder("PinotButton",
                CollectionsKt.listOf(new String[]{"PinotPlaybackButton", "PinotAddToListButton",
                "PinotPrePostPlayDefaultButton", "PinotPrePostPlayCountdownButton",
                "PinotPrePostPlayCountdownWithProgressBarButton", "PinotTextWithChevronButton", "PinotHawkinsButton",
                "PinotCountdownHawkinsButton", "ab67034_PinotArtworkButton"}))
                .selections(HawkinsButtonSelections.fields).build()});
        selections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("displayString", stringScalars.getType()).build(),
                new CompiledField.Builder("loggingData", PinotEntityLoggingDataType.type)
                .selections(loggingDataSelections).build(),
                new CompiledField.Builder("buttons", new CompiledListType(PinotButtonUnionType.type))
                .selections(buttonSelections).build()});
    }
}
