/*
 * Encodes the ngpPlayerPrivacy_updatePrivacySetting field. It takes one input variable and returns
 * a non-null outcome. The outcome is either a success, read as its setting id, or an error, read
 * as its description. The returned __typename decides which of the two fragments applies.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProvider;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UpdatePrivacySettingOutcomeType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PlayerPrivacySettingSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Success branch: setting is a non-null ID.
        List listOf = CollectionsKt.listOf(new CompiledField.Builder("setting", new CompiledNotNullType(IdType.type)).build());
        // One scalar type from the string companion is shared by the error description and by
        // __typename.
        StringScalarType.StringScalarTypeCompanion customScalarTypeProvider = StringScalarType.companion;
        List listOf2 = CollectionsKt.listOf(new CompiledField.Builder("description", customScalarTypeProvider.getCustomScalarType()).build());
        // Each fragment lists only its own type as a possible type, and the two names differ, so a
        // given __typename matches at most one of them; a result carries setting or description,
        // never both.
        List listOf3 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(customScalarTypeProvider.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", CollectionsKt.listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")).selections(listOf).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError", CollectionsKt.listOf("NGPPlayerPrivacy_UpdatePrivacySettingError")).selections(listOf2).build()});
        CompiledField.Builder field = new CompiledField.Builder("ngpPlayerPrivacy_updatePrivacySetting", new CompiledNotNullType(UpdatePrivacySettingOutcomeType.type));
        CompiledVariable compiledVariable = new CompiledVariable("input");
        // The whole input object is passed as the single input variable, so its inner fields are
        // never spelled out in this tree.
        selections = ArgumentFieldFactory.create(new CompiledArgument("input", compiledVariable, false), field, listOf3);
    }
}
