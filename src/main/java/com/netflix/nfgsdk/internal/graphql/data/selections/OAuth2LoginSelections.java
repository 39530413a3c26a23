/*
 * Encodes the oAuth2Login field. It takes authorizationCode and state from variables and a fixed
 * grantType. On an OAuth2LoginOutcome it reads a non-null account together with that account's
 * profiles. The lists are nested innermost first. Unlike the single-argument files, the root field
 * is built directly with a three-argument list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfilesSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2LoginOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OAuth2LoginSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Profiles are read through the shared ProfilesSelections fields, only when __typename is
        // Account.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account")).selections(ProfilesSelections.selections).build()});
        // FieldFactory.create receives the non-null account builder and its child list; its result
        // becomes the outcome fragment's selections.
        List create = FieldFactory.create(new CompiledField.Builder("account", new CompiledNotNullType(AccountType.type)), listOf);
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("OAuth2LoginOutcome", CollectionsKt.listOf("OAuth2LoginOutcome")).selections(create).build()});
        CompiledField.Builder builder = new CompiledField.Builder("oAuth2Login", new CompiledNotNullType(OAuth2LoginOutcomeType.type));
        CompiledVariable compiledVariable = new CompiledVariable("authorizationCode");
        // grantType is the literal AUTHORIZATION_CODE rather than a variable, so every request
        // built from this tree sends it; only authorizationCode and state vary from call to call.
        selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("authorizationCode", compiledVariable, false), new CompiledArgument("grantType", "AUTHORIZATION_CODE", false), new CompiledArgument("state", new CompiledVariable("state"), false)})).selections(listOf2).build());
    }
}
