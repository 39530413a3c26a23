/*
 * Describes, as Apollo compiled selections, the ngpLogin field, which takes credentials and
 * recaptchaResult from operation variables of the same names and returns one of three outcome
 * types. __typename on the outcome chooses among the LoginSuccess, LoginFailure and
 * NGPSignupRequired fragments. The success and signup branches reuse shared fragment selections
 * for the account's profiles and for the signup flow state's errors instead of listing those
 * fields here.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ErrorSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfilesSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType2;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.LoginOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowStateType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static list; it cannot be instantiated.
 */
public abstract class LoginSelections {
    /**
     * The cause field passes a literal true for supportsPasswordNotSet instead of a variable, so
     * every request sends that value. account under LoginSuccess is non-null, while flowState
     * under NGPSignupRequired is nullable, so a signup outcome may arrive without a flow state.
     * Each nested object again selects __typename before its Account or NGPSignupFlowState
     * fragment. Example: __typename LoginFailure yields cause, the optional message.value and a
     * second __typename, and skips account and flowState.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("ngpLogin", LoginOutcomeType.type).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("credentials", new CompiledVariable("credentials"), false), new CompiledArgument("recaptchaResult", new CompiledVariable("recaptchaResult"), false)})).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("LoginSuccess", CollectionsKt.listOf("LoginSuccess")).selections(FieldFactory.create(new CompiledField.Builder("account", new CompiledNotNullType(AccountType.type)), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account")).selections(ProfilesSelections.selections).build()}))).build(), new CompiledFragment.Builder("LoginFailure", CollectionsKt.listOf("LoginFailure")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("cause", new CompiledNotNullType(CauseType2.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument("supportsPasswordNotSet", Boolean.TRUE, false))).build(), new CompiledField.Builder("message", LocalizedStringType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build()})).build(), new CompiledFragment.Builder("NGPSignupRequired", CollectionsKt.listOf("NGPSignupRequired")).selections(FieldFactory.create(new CompiledField.Builder("flowState", NGPSignupFlowStateType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPSignupFlowState", CollectionsKt.listOf("NGPSignupFlowState")).selections(ErrorSelections.selections).build()}))).build()})).build());
}
