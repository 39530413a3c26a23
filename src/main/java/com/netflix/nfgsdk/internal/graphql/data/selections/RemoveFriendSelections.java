/*
 * Describes, as Apollo compiled selections, the ngpFriendship_removeFriend mutation field. It
 * takes an input argument from the variable of the same name and returns a non-null result, which
 * __typename resolves into a success fragment or one of two error fragments.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RemoveFriendResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static list below.
 */
public abstract class RemoveFriendSelections {
    /**
     * Only NGPFriendship_RemoveFriendSuccess yields playerId, and that ID is nullable.
     * NGPFriendship_FriendshipNotFoundError and NGPFriendship_RemoveFriendError both carry only a
     * nullable description, so a reader must check __typename to know which error occurred.
     */
    public static final List<CompiledSelection> selections = ArgumentFieldFactory.createWithArgument(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpFriendship_removeFriend", new CompiledNotNullType(RemoveFriendResultType.type)), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPFriendship_RemoveFriendSuccess", CollectionsKt.listOf("NGPFriendship_RemoveFriendSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("playerId", IdType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_FriendshipNotFoundError", CollectionsKt.listOf("NGPFriendship_FriendshipNotFoundError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_RemoveFriendError", CollectionsKt.listOf("NGPFriendship_RemoveFriendError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()}));
}
