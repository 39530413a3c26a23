/*
 * Compiles the ngpSignupAccountConfirm mutation field. It passes two variable-bound arguments and
 * reads back a nullable signup flow state. The flow state is read through __typename, a fragment
 * that reuses ErrorSelections, and an account field whose own __typename and fragment reuse
 * ProfilesSelections. The account list is built first because the flow-state list holds it as a
 * child.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfilesSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ErrorSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.AccountType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowStateType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSignupAccountConfirm mutation. */
public abstract class SignupAccountConfirmSelections {
    public static final List<? extends CompiledSelection> signupAccountConfirmSelections ;

    static {
        // One String companion is reused for both __typename fields.
        StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
        // Children of account: the fragment applies only when __typename is Account, and it pulls
        // in the ProfilesSelections fields.
        List accountSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("Account", CollectionsKt.listOf("Account"))
                        .selections(ProfilesSelections.selections).build()});
        // The account field sits beside the fragment rather than inside it, so it is selected on
        // the flow state whatever its concrete type. It is nullable because AccountType is
        // unwrapped.
        List flowStateSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("NGPSignupFlowState", CollectionsKt.listOf("NGPSignupFlowState"))
                        .selections(ErrorSelections.selections).build(),
                new CompiledField.Builder("account", AccountType.type)
                        .selections(accountSelections).build()});
        // Two arguments are set directly on the builder: fields and flowKey, each read from the
        // operation variable with the same name. The flow-state list above is then attached as the
        // children.
        signupAccountConfirmSelections = CollectionsKt.listOf(new CompiledField.Builder("ngpSignupAccountConfirm",
                NGPSignupFlowStateType.type)
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument("fields", new CompiledVariable("fields"), false),
                        new CompiledArgument("flowKey", new CompiledVariable("flowKey"), false)}))
                .selections(flowStateSelections)
                .build());
    }
}
