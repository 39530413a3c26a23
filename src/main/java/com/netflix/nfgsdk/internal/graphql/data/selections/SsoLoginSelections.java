/*
 * Builds the static selection tree for the ngpSSOLogin field, a union outcome chosen by __typename
 * between NGPSSOLoginSuccess and NGPSSOLoginFailure. Success reads a non-null account, itself
 * resolved through a fragment on Account that uses ProfilesSelections.selections; failure reads a
 * non-null cause and a localized string. Two operation variables feed the tree, ssoToken on the
 * root field and locale on the nested value field, so the operation must declare both.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfilesSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSsoLoginOutcomeUnionType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSSOLogin mutation. */
public abstract class SsoLoginSelections {
  public static final List<? extends CompiledSelection> selections ;

  static {
    StringScalarType.StringScalarTypeCompanion stringType;
    // stringType is assigned inside this expression and reused for the later __typename and value
    // fields, so this statement must come first.
    List accountSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build(),
        new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account"))
            .selections(ProfilesSelections.selections).build()});
    // The account is non-null within a success and carries its own __typename, so the Account
    // fragment is matched one level down.
    List successSelections = FieldFactory.withSelections(new CompiledField.Builder("account",
        new CompiledNotNullType(AccountType.type)), accountSelections);
    // value takes a locale argument bound to the locale variable; it is the only argument in this
    // tree apart from the root's ssoToken.
    List localizedStringSelections = CollectionsKt.listOf(new CompiledField.Builder("value", stringType.getCustomScalarType())
        .arguments(CollectionsKt.listOf(new CompiledArgument("locale", new CompiledVariable("locale"), false))).build());
    // cause is non-null and typed by CauseType.Companion.getType(), while localizedString may be
    // null.
    List failureSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cause",
        new CompiledNotNullType(CauseType.Companion.getType())).build(),
        new CompiledField.Builder("localizedString", LocalizedStringType.type)
            .selections(localizedStringSelections).build()});
    // A __typename naming neither NGPSSOLoginSuccess nor NGPSSOLoginFailure leaves only __typename
    // selected.
    List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(stringType.getCustomScalarType())).build(),
        new CompiledFragment.Builder("NGPSSOLoginSuccess", CollectionsKt.listOf("NGPSSOLoginSuccess"))
            .selections(successSelections).build(),
        new CompiledFragment.Builder("NGPSSOLoginFailure", CollectionsKt.listOf("NGPSSOLoginFailure"))
            .selections(failureSelections).build()});
    CompiledField.Builder builder = new CompiledField.Builder("ngpSSOLogin", NgpSsoLoginOutcomeUnionType.type);
    // ssoToken is passed as a whole variable; ArgumentFieldFactory.withArgument joins it with the
    // root builder and the outcome selections.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("ssoToken",
        new CompiledVariable("ssoToken"), false), builder, outcomeSelections);
  }
}
