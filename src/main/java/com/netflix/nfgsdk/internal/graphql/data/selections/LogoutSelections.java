/*
 * Describes, as Apollo compiled selections, the argument-free ngpLogout field. Its outcome is told
 * apart by __typename into a success branch carrying a message and a failure branch carrying a
 * reason.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.LogoutOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static list below.
 */
public abstract class LogoutSelections {
    /**
     * The builder and sub-selections go to FieldFactory.create with no argument, unlike the
     * argument-taking fields here, which are built through ArgumentFieldFactory. Both message and
     * reason are declared non-null, so a matching fragment whose string is absent does not fit
     * this shape.
     */
    public static final List<CompiledSelection> selections = FieldFactory.create(new CompiledField.Builder("ngpLogout", LogoutOutcomeType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLogoutSuccess", CollectionsKt.listOf("NGPLogoutSuccess")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("message", new CompiledNotNullType(StringScalarType.type)).build()})).build(), new CompiledFragment.Builder("NGPLogoutFailure", CollectionsKt.listOf("NGPLogoutFailure")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("reason", new CompiledNotNullType(StringScalarType.type)).build()})).build()}));
}
