/*
 * Builds the compiled selections for the ngpCreateGamingWebSocketAccessToken field, a non-null
 * union resolved by __typename into a success branch with a token and nonce, or a failure branch
 * with a reason. Leaf lists are built first and nested into the fragments.
 * ArgumentFieldFactory.create then joins the root field builder, its single argument and the
 * fragment list into the static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCreateGamingWebSocketAccessTokenOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CreateGamingWebSocketTokenSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringType;
        // Both success fields are non-null strings; stringType is captured here for reuse by the
        // __typename field below.
        List successSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("gamingWebSocketAccessToken", new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build(), new CompiledField.Builder("nonceB64", new CompiledNotNullType(stringType.getCustomScalarType())).build()});
        // A failure always carries a non-null reason enum.
        List failureSelections = CollectionsKt.listOf(new CompiledField.Builder("reason", new CompiledNotNullType(ReasonType.Companion.getType())).build());
        // Each fragment lists exactly one possible type, equal to its own name, so __typename
        // alone decides which branch is read.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenSuccess", CollectionsKt.listOf("NGPCreateGamingWebSocketAccessTokenSuccess")).selections(successSelections).build(), new CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenFailure", CollectionsKt.listOf("NGPCreateGamingWebSocketAccessTokenFailure")).selections(failureSelections).build()});
        CompiledField.Builder builder = new CompiledField.Builder("ngpCreateGamingWebSocketAccessToken", new CompiledNotNullType(NGPCreateGamingWebSocketAccessTokenOutcomeType.type));
        // The argument named mslMasterTokenB64 takes its value from the variable named
        // mslMasterTokenCbor; the operation must declare the variable under the latter name.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.create(new CompiledArgument("mslMasterTokenB64", new CompiledVariable("mslMasterTokenCbor"), false), builder, outcomeSelections);
    }
}
