/*
 * Builds the compiled selection tree for the ngpProfileSwitch mutation, which takes
 * gameplaySessionId, profileAccessPin and targetProfileGuid from the operation variables.
 * __typename chooses the result. NGPProfileSwitchSuccess selects a non-null access token string
 * plus the ids of the non-null ngpProfile and the nullable ngpAuthenticatedUser.
 * NGPProfileSwitchFailure selects a non-null reason and an optional localized message. It is the
 * only tree in these files built with CollectionsKt.listOf directly rather than through a field
 * factory.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfileSwitchOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpAuthenticatedUserType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpProfileType;
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Non-null wrappers follow GraphQL null propagation. If the server returned null for token, the
 * non-null accessToken could not hold it, so the null would rise until the nullable
 * ngpProfileSwitch field itself came back null. The reason field's type is fetched through
 * ReasonStringType.Companion.getType() instead of a static type field. The localizedString value
 * may be null even when localizedString is present.
 */
public abstract class ProfileSwitchSelections {
    // ngpProfileSwitch mutation selection set; the profileGuid variable feeds the targetProfileGuid argument.
    public static final List<? extends CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("ngpProfileSwitch", NGPProfileSwitchOutcomeType.type).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("gameplaySessionId", new CompiledVariable("gameplaySessionId"), false), new CompiledArgument("profileAccessPin", new CompiledVariable("profileAccessPin"), false), new CompiledArgument("targetProfileGuid", new CompiledVariable("profileGuid"), false)})).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPProfileSwitchSuccess", CollectionsKt.listOf("NGPProfileSwitchSuccess")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("accessToken", new CompiledNotNullType(AccessTokenType.type)).selections(CollectionsKt.listOf(new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.type)).build())).build(), new CompiledField.Builder("ngpProfile", new CompiledNotNullType(NgpProfileType.type)).selections(CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build())).build(), new CompiledField.Builder("ngpAuthenticatedUser", NgpAuthenticatedUserType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build())).build()})).build(), new CompiledFragment.Builder("NGPProfileSwitchFailure", CollectionsKt.listOf("NGPProfileSwitchFailure")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("reason", new CompiledNotNullType(ReasonStringType.Companion.getType())).build(), new CompiledField.Builder("localizedString", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build()})).build()})).build());
}
