/*
 * Describes the ngpSignupNavigateBack mutation field. It takes one flowKey argument and reads a
 * nullable signup flow state through __typename and a fragment that reuses ErrorSelections.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ErrorSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowStateType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSignupNavigateBack mutation. */
public abstract class SignupNavigateBackSelections {
    public static final List<? extends CompiledSelection> signupNavigateBackSelections ;

    static {
        // The fragment's only possible type is NGPSignupFlowState, so its fields are read only
        // when __typename matches it. This list has the same shape as the child lists of the
        // registration-submit and returning-account selections.
        List flowStateSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPSignupFlowState", CollectionsKt.listOf("NGPSignupFlowState"))
                        .selections(ErrorSelections.selections).build()});
        // The result type has no CompiledNotNullType wrapper, so null is a valid response value.
        CompiledField.Builder builder = new CompiledField.Builder("ngpSignupNavigateBack",
                NGPSignupFlowStateType.type);
        // flowKey is both the argument name and the operation variable name, so the caller's
        // variables must include flowKey.
        signupNavigateBackSelections = ArgumentFieldFactory.withArgument(new CompiledArgument("flowKey",
                new CompiledVariable("flowKey"), false), builder, flowStateSelections);
    }
}
