/*
 * Selects one consent entry: its key, whether it is required, an optional localized label, and
 * whether it starts checked. The label is resolved through a LocalizedString fragment whose fields
 * come from ValueSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConsentSelections {
    public static final List<CompiledSelection> selections;

    static {
        // The fragment names nine concrete possible types, so a label whose __typename is any one
        // of them has its value field read.
        List<CompiledSelection> listOf = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("LocalizedString", CollectionsKt.listOf(new String[]{"CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"})).selections(ValueSelections.selections).build()});
        // The key builder is held in a local variable, and only the call to build on the next line
        // turns it into a field.
        CompiledField.Builder builder = new CompiledField.Builder("consentKey", new CompiledNotNullType(StringScalarType.type));
        // Only label is nullable; consentKey, required and isPreChecked are all wrapped in
        // CompiledNotNullType.
        selections = CollectionsKt.listOf(new CompiledField[]{builder.build(), new CompiledField.Builder("required", new CompiledNotNullType(BooleanScalarType.type)).build(), new CompiledField.Builder("label", LocalizedStringType.type).selections(listOf).build(), new CompiledField.Builder("isPreChecked", new CompiledNotNullType(BooleanScalarType.type)).build()});
    }
}
