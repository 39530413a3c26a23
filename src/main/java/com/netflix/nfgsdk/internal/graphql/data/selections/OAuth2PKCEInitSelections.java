/*
 * Encodes the argument-free oAuth2PKCEInit field, which on an OAuth2PKCEInitOutcome reads
 * codeChallenge, state and authorize_url.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2PkceInitOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OAuth2PKCEInitSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Only codeChallenge is wrapped as non-null; state and authorize_url may be null, so code
        // reading the result has to handle them being absent.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("codeChallenge", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("state", StringScalarType.type).build(), new CompiledField.Builder("authorize_url", StringScalarType.type).build()});
        // The three fields apply only when __typename matches OAuth2PKCEInitOutcome; for any other
        // type only __typename is read.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("OAuth2PKCEInitOutcome", CollectionsKt.listOf("OAuth2PKCEInitOutcome")).selections(listOf).build()});
        // The root field is non-null and has no arguments, so it goes through FieldFactory.create
        // instead of ArgumentFieldFactory.
        selections = FieldFactory.create(new CompiledField.Builder("oAuth2PKCEInit", new CompiledNotNullType(OAuth2PkceInitOutcomeType.type)), listOf2);
    }
}
