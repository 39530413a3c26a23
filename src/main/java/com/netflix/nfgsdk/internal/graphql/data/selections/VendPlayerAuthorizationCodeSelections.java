/*
 * Compiles the ngpVendPlayerAuthorizationCode mutation field, whose non-null outcome is one of two
 * concrete types told apart by __typename. A success fragment reads a non-null code, and an error
 * fragment reads a nullable description; each fragment applies only to its own type. The mutation
 * takes no arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpVendPlayerAuthorizationCode mutation. */
public abstract class VendPlayerAuthorizationCodeSelections {
    public static final List<? extends CompiledSelection> vendPlayerAuthorizationCodeSelections ;

    static {
        // One String companion is reused for all three String fields below.
        StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
        // code is non-null, so a success outcome must carry a code string.
        List successSelections = CollectionsKt.listOf(new CompiledField.Builder("code",
                new CompiledNotNullType(stringType.getType())).build());
        // description is nullable, so an error outcome may arrive without any text.
        List errorSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getType()).build());
        // Both fragments sit in one list alongside __typename. For example, an outcome whose
        // __typename is NGPVendPlayerAuthorizationCodeError selects only description and leaves
        // code unread.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeSuccess",
                        CollectionsKt.listOf("NGPVendPlayerAuthorizationCodeSuccess")).selections(successSelections).build(),
                new CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeError",
                        CollectionsKt.listOf("NGPVendPlayerAuthorizationCodeError")).selections(errorSelections).build()});
        // With no arguments, the field needs only its children, passed to
        // FieldFactory.withSelections. The outcome type is wrapped in CompiledNotNullType.
        vendPlayerAuthorizationCodeSelections = FieldFactory.withSelections(new CompiledField.Builder(
                "ngpVendPlayerAuthorizationCode",
                new CompiledNotNullType(NGPVendPlayerAuthorizationCodeOutcome.type)), outcomeSelections);
    }
}
