/*
 * Builds the compiled selections for the ngpPlayer_suggestHandle field. Its non-null outcome union
 * is resolved by __typename into a suggested handle with a wait time, or one of two error types
 * that each carry a message. Leaf lists are nested into fragments, then
 * ArgumentFieldFactory.create combines the root builder, the prefetch argument and the fragment
 * list into the static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSuggestHandleOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SuggestHandleSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringType;
        // A suggestion carries a non-null handle and a non-null integer nextAvailableAfterMillis;
        // stringType is captured here for reuse below.
        List suggestedHandleSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("handle", new CompiledNotNullType((stringType = StringScalarType.companion).getCustomScalarType())).build(), new CompiledField.Builder("nextAvailableAfterMillis", new CompiledNotNullType(IntType.type)).build()});
        // Both error branches select one non-null message; their lists are built separately
        // although identical.
        List exhaustedMessageSelections = CollectionsKt.listOf(new CompiledField.Builder("message", new CompiledNotNullType(stringType.getCustomScalarType())).build());
        List throttledMessageSelections = CollectionsKt.listOf(new CompiledField.Builder("message", new CompiledNotNullType(stringType.getCustomScalarType())).build());
        // Each fragment name and possible type must match the server's type name exactly, as
        // __typename is compared against it to choose the branch.
        List suggestHandleSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPPlayer_SuggestedHandle", CollectionsKt.listOf("NGPPlayer_SuggestedHandle")).selections(suggestedHandleSelections).build(), new CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError", CollectionsKt.listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError")).selections(exhaustedMessageSelections).build(), new CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError", CollectionsKt.listOf("NGPPlayer_SuggestHandleThottledError")).selections(throttledMessageSelections).build()});
        CompiledField.Builder builder = new CompiledField.Builder("ngpPlayer_suggestHandle", new CompiledNotNullType(PlayerSuggestHandleOutcomeType.type));
        // The only argument, prefetch, is bound to an operation variable of the same name.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.create(new CompiledArgument("prefetch", new CompiledVariable("prefetch"), false), builder, suggestHandleSelections);
    }
}
