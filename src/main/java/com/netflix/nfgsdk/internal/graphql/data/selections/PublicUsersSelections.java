/*
 * Builds the static selection tree for the ngpPublicUsers field, a list of non-null
 * NGPPublicUserOutcome values looked up by the userIds variable. Each element is resolved by
 * __typename into one of three fragments: a found user with an id and a public identity handle, or
 * a not-found or lookup error, each carrying the userId and a localized description value. The
 * string, id and localized-string companions are captured in locals on first use and reused by the
 * later branches, and the finished tree is stored in selections at the end.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypeAccessor;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType.LocalizedStringTypeCompanion;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPublicUserOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpPublicUsers query. */
public abstract class PublicUsersSelections {
  public static final List<? extends CompiledSelection> selections ;

  static {
    StringScalarType.StringScalarTypeCompanion stringType;
    // The assignment inside the argument expression sets stringType, which every later __typename
    // and value field reuses, so this statement has to run before them.
    List handleSelections = CollectionsKt.listOf(new CompiledField.Builder("fullHandle",
        (stringType = StringScalarType.companion).getCustomScalarType()).build());
    List publicIdentitySelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(stringType.getCustomScalarType())).build(),
        new CompiledField.Builder("handle", UPIHandleType.type).selections(handleSelections).build()});
    IdTypeAccessor idType;
    // Same pattern for idType: it is assigned inside this expression and reused later for userId
    // in both error branches.
    List publicUserSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id",
        new CompiledNotNullType((idType = IdType.Companion).getType())).build(),
        new CompiledField.Builder("publicIdentity", PublicIdentityType.type)
            .selections(publicIdentitySelections).build()});
    // The not-found and lookup-error branches each get their own one-field "value" list even
    // though the two lists are identical.
    List notFoundDescriptionSelections = CollectionsKt.listOf(new CompiledField.Builder("value",
        stringType.getCustomScalarType()).build());
    LocalizedStringType.LocalizedStringTypeCompanion localizedStringType;
    // Error shape: a non-null __typename, a non-null userId and a nullable localizedDescription
    // typed by the LocalizedStringType companion's interface type; localizedStringType, assigned
    // here, is reused in the lookup-error branch.
    List notFoundSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(stringType.getCustomScalarType())).build(),
        new CompiledField.Builder("userId", new CompiledNotNullType(idType.getType())).build(),
        new CompiledField.Builder("localizedDescription", (localizedStringType = LocalizedStringType.companion).getInterfaceType())
            .selections(notFoundDescriptionSelections).build()});
    List lookupErrorDescriptionSelections = CollectionsKt.listOf(new CompiledField.Builder("value",
        stringType.getCustomScalarType()).build());
    List lookupErrorSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(stringType.getCustomScalarType())).build(),
        new CompiledField.Builder("userId", new CompiledNotNullType(idType.getType())).build(),
        new CompiledField.Builder("localizedDescription", localizedStringType.getInterfaceType())
            .selections(lookupErrorDescriptionSelections).build()});
    // Each fragment's possible types name only its own type, so per list element at most one
    // fragment matches, picked by __typename.
    List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(stringType.getCustomScalarType())).build(),
        new CompiledFragment.Builder("NGPPublicUser", CollectionsKt.listOf("NGPPublicUser"))
            .selections(publicUserSelections).build(),
        new CompiledFragment.Builder("NGPPublicUserNotFoundError",
            CollectionsKt.listOf("NGPPublicUserNotFoundError")).selections(notFoundSelections).build(),
        new CompiledFragment.Builder("NGPPublicUserLookupError",
            CollectionsKt.listOf("NGPPublicUserLookupError")).selections(lookupErrorSelections).build()});
    // CompiledListType around CompiledNotNullType: the list itself may be null, but none of its
    // elements may be.
    CompiledField.Builder builder = new CompiledField.Builder("ngpPublicUsers",
        new CompiledListType(new CompiledNotNullType(NGPPublicUserOutcome.type)));
    // userIds is passed through as one whole variable instead of an input object built here.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("userIds",
        new CompiledVariable("userIds"), false), builder, outcomeSelections);
  }
}
