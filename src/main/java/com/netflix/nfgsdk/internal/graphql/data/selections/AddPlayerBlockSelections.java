/*
 * Describes, as Apollo compiled selections, the shape of the ngpPlayerPrivacy_addPlayerBlock
 * mutation field: its input argument and the result it returns. The selection list is built once,
 * when the class initialises, and is read through the static field. The __typename field lets a
 * response reader pick which of the four type-conditioned fragments applies to the returned
 * object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract so it cannot be instantiated; it only holds the static selection list.
 */
public abstract class AddPlayerBlockSelections {
    /**
     * The input argument takes its value from the operation variable also named input. The
     * non-null result type and the sub-selections are handed to
     * ArgumentFieldFactory.createWithArgument. Example: a result whose __typename is
     * NGPPlayerPrivacy_SelfPlayerBlockError matches only that fragment, so description is read and
     * blockedId is not selected. Only the success fragment carries blockedId, and that ID is
     * nullable.
     */
    public static final List<CompiledSelection> selections = ArgumentFieldFactory.createWithArgument(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpPlayerPrivacy_addPlayerBlock", new CompiledNotNullType(AddPlayerBlockResultType.type)), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess", CollectionsKt.listOf("NGPPlayerPrivacy_AddPlayerBlockSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("blockedId", IdType.type).build())).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_SelfPlayerBlockError", CollectionsKt.listOf("NGPPlayerPrivacy_SelfPlayerBlockError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError", CollectionsKt.listOf("NGPPlayerPrivacy_DuplicatePlayerBlockError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", CollectionsKt.listOf("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()}));
}
