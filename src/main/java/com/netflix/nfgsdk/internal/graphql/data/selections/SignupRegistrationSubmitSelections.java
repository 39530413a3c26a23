/*
 * Compiles the ngpSignupRegistrationSubmit mutation field. Three variable-bound arguments go in,
 * and a nullable flow state comes back, read through __typename and the ErrorSelections fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowStateType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSignupRegistrationSubmit mutation. */
public abstract class SignupRegistrationSubmitSelections {
    public static final List<? extends CompiledSelection> signupRegistrationSubmitSelections ;

    static {
        // The child list is the same as for the navigate-back mutation: __typename, plus the error
        // fields when the type is NGPSignupFlowState.
        List flowStateSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPSignupFlowState", CollectionsKt.listOf("NGPSignupFlowState"))
                        .selections(ErrorSelections.selections).build()});
        // Arguments are set directly on the builder. fields, flowKey and isTrialOnly are each
        // looked up by their own name among the operation variables, and the flow-state children
        // come from the list above.
        signupRegistrationSubmitSelections = CollectionsKt.listOf(new CompiledField.Builder("ngpSignupRegistrationSubmit",
                NGPSignupFlowStateType.type)
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        new CompiledArgument("fields", new CompiledVariable("fields"), false),
                        new CompiledArgument("flowKey", new CompiledVariable("flowKey"), false),
                        new CompiledArgument("isTrialOnly", new CompiledVariable("isTrialOnly"), false)}))
                .selections(flowStateSelections).build());
    }
}
