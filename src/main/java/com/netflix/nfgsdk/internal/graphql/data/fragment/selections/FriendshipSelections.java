/*
 * Describes a friendship as a non-null friendship object whose only selected field is its non-null
 * status enum.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipFriendshipType;
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FriendshipSelections {
    public static final List<CompiledSelection> selections;

    static {
        List listOf = CollectionsKt.listOf(new CompiledField.Builder("status", new CompiledNotNullType(FriendshipStatus.Companion.getType())).build());
        // Built the same way as the block selection: the unbuilt builder and the inner list go to
        // FieldFactory.create.
        selections = FieldFactory.create(new CompiledField.Builder("friendship", new CompiledNotNullType(FriendshipFriendshipType.type)), listOf);
    }
}
