/*
 * Describes the result of the ngpPlayerPrivacy_removePlayerBlock mutation, whose whole input
 * object comes from the operation variable $input. The result is declared non-null and is matched
 * on __typename. It is either a success carrying the unblocked id or a not-found error carrying a
 * description.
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
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacyRemovePlayerBlockOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RemovePlayerBlockSelections {
    /**
     * The argument passes the variable reference rather than fields listed here, so the shape of
     * the input is fixed by the operation's declared type for $input. Both unblockedId and
     * description are nullable: a success entry may still come without an id, and an error may
     * come without a message.
     */
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(
        new CompiledArgument("input", new CompiledVariable("input"), false),
        new CompiledField.Builder("ngpPlayerPrivacy_removePlayerBlock", new CompiledNotNullType(NGPPlayerPrivacyRemovePlayerBlockOutcome.type)),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess", CollectionsKt.listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("unblockedId", IdType.type).build())).build(),
            new CompiledFragment.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError", CollectionsKt.listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()
        })
    );
}
