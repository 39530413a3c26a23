/*
 * Builds the static selection tree for the ngpSignupInit field, whose nullable result of
 * NGPSignupFlowStateType is read through __typename and a single fragment on NGPSignupFlowState.
 * That fragment's fields come from ErrorSelections.selections, and the whole options input is
 * passed from the options variable rather than assembled here.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowStateType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpSignupInit mutation. */
public abstract class SignupInitSelections {
  public static final List<? extends CompiledSelection> selections ;

  static {
    // With a single fragment, a response whose __typename is not NGPSignupFlowState gets only
    // __typename selected.
    List flowStateSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
        new CompiledNotNullType(StringScalarType.type)).build(),
        new CompiledFragment.Builder("NGPSignupFlowState", CollectionsKt.listOf("NGPSignupFlowState"))
            .selections(ErrorSelections.selections).build()});
    CompiledField.Builder builder = new CompiledField.Builder("ngpSignupInit", NGPSignupFlowStateType.type);
    // options goes to ArgumentFieldFactory.withArgument as one variable, together with the root
    // builder and the flow-state selections.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("options",
        new CompiledVariable("options"), false), builder, flowStateSelections);
  }
}
