/*
 * Declares the compiled selection tree for the account query as one static list. The root is the
 * account field of AccountType, which is not wrapped in a non-null type. Its children are a
 * non-null __typename and an Account type-condition fragment whose fields come from
 * ProfilesSelections.selections. FieldFactory.create joins the root field builder with these
 * children.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfilesSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The fragment reuses ProfilesSelections.selections as is, so any change to that list also changes
 * what this query reads.
 */
public abstract class AccountSelections {
    // account query selection set with the Account fragment.
    public static final List<? extends CompiledSelection> selections = FieldFactory.create(new CompiledField.Builder("account", AccountType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account")).selections(ProfilesSelections.selections).build()}));
}
