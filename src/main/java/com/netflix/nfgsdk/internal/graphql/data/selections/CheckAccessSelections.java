/*
 * Describes, as Apollo compiled selections built once in the static initializer, what is read from
 * the ngpCheckAccess field. The response is either an NGPAccess result, with a token expiry, an
 * optional renewed access token and a limits union, or an NGPAccessDeniedError, with an action and
 * a localized message. Inner lists are built first and passed into the fragments that contain
 * them, so the order of declarations follows the nesting from the leaves up to the root field. The
 * result is published through the single static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction;
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenType;
import com.netflix.nfgsdk.internal.graphql.data.type.FloatType;
import com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpCheckAccessOutcomeUnionType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CheckAccessSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringType;
        // stringType is assigned inside this expression, and every later string field reuses it,
        // so this line must stay ahead of them.
        List renewedAccessTokenSelections = CollectionsKt.listOf(new CompiledField.Builder("token", new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build());
        List ngpTokenSelections = CollectionsKt.listOf(new CompiledField.Builder("ngpToken", new CompiledNotNullType(stringType.getCustomScalarType())).build());
        List localizedStringSelections = CollectionsKt.listOf(new CompiledField.Builder("value", stringType.getCustomScalarType()).build());
        NGPLocalizedStringType.NGPLocalizedStringTypeCompanion localizedStringType;
        // reason is a nullable enum; localizedStringType is captured here and reused in the denied
        // branch below, so this line must come before that one.
        List limitsExceededSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("reason", EnumConstantsB.Companion.getType()).build(), new CompiledField.Builder("localizedString", (localizedStringType = NGPLocalizedStringType.Companion).getType()).selections(localizedStringSelections).build()});
        // limits is itself a union: __typename picks between NGPLimits, which carries only a
        // non-null ngpToken, and NGPLimitsExceededError, which carries the reason and message.
        List limitsSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPLimits", CollectionsKt.listOf("NGPLimits")).selections(ngpTokenSelections).build(), new CompiledFragment.Builder("NGPLimitsExceededError", CollectionsKt.listOf("NGPLimitsExceededError")).selections(limitsExceededSelections).build()});
        // In the access branch only limits is non-null; ngpTokenExpirationEpoch and
        // renewedAccessToken may come back null.
        List accessSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("ngpTokenExpirationEpoch", FloatType.type).build(), new CompiledField.Builder("renewedAccessToken", AccessTokenType.type).selections(renewedAccessTokenSelections).build(), new CompiledField.Builder("limits", new CompiledNotNullType(NGPLimitsResultType.type)).selections(limitsSelections).build()});
        // The denied branch gets its own value list, identical to localizedStringSelections,
        // rather than reusing it.
        List deniedLocalizedStringSelections = CollectionsKt.listOf(new CompiledField.Builder("value", stringType.getCustomScalarType()).build());
        List accessDeniedSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("action", new CompiledNotNullType(AccessDeniedAction.Companion.getType())).build(), new CompiledField.Builder("localizedString", localizedStringType.getType()).selections(deniedLocalizedStringSelections).build()});
        // __typename is selected first so the response can be matched against NGPAccess or
        // NGPAccessDeniedError.
        List checkAccessSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPAccess", CollectionsKt.listOf("NGPAccess")).selections(accessSelections).build(), new CompiledFragment.Builder("NGPAccessDeniedError", CollectionsKt.listOf("NGPAccessDeniedError")).selections(accessDeniedSelections).build()});
        // The root field is nullable. Its three arguments are bound to operation variables, and
        // ngpPlayToken reads the variable named ngpToken, so the operation must supply a variable
        // under that name rather than under the argument's name.
        selections = CollectionsKt.listOf(new CompiledField.Builder("ngpCheckAccess", NgpCheckAccessOutcomeUnionType.type).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument("gameplaySessionId", new CompiledVariable("gameplaySessionId"), false), new CompiledArgument("gamerAccessToken", new CompiledVariable("gamerAccessToken"), false), new CompiledArgument("ngpPlayToken", new CompiledVariable("ngpToken"), false)})).selections(checkAccessSelections).build());
    }
}
