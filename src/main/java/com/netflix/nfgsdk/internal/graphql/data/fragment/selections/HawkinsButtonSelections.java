/*
 * Wraps ActionButtonSelections.fields in a PinotHawkinsButton fragment. A button object yields its
 * typename, plus the action-button fields when its typename is exactly PinotHawkinsButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class HawkinsButtonSelections {

    public static final List<CompiledSelection> fields;

    static {
        // Reading ActionButtonSelections.fields here triggers that class's initialization first,
        // so the list embedded is already built.
        List<CompiledSelection> __hawkinsButtonSelection = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("PinotHawkinsButton", CollectionsKt.listOf("PinotHawkinsButton")).selections(ActionButtonSelections.fields).build()
                );
                
        // Final, so this single assignment fixes the list for the life of the class.
        fields = __hawkinsButtonSelection;
    }
}
