/*
 * Describes the account-level fields read together with profiles: a required owner id, an optional
 * non-member flag, and a required list of profiles whose entries are each read through
 * ProfileSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfilesSelections {
    public static final List<CompiledField> selections;

    static {
        // Each profile entry carries __typename plus a fragment limited to the Profile type, so
        // ProfileSelections fields apply only when the returned entry is a Profile.
        List<CompiledSelection> listOf = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("Profile", CollectionsKt.listOf("Profile")).selections(ProfileSelections.selections).build()
        );
        // profiles is a non-null list of non-null items: neither the list nor any element may be
        // null, although the list may be empty. isNonMember is the only optional field here.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("ownerGuid", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("isNonMember", BooleanScalarType.type).build(),
                new CompiledField.Builder("profiles", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ProfileType.type)))).selections(listOf).build()
        );
    }
}
