/*
 * Describes, as Apollo compiled selections, the ngpFriendship_sendInvitation mutation field. It
 * takes an input argument from the variable of the same name and returns a non-null result, which
 * __typename splits into one success fragment and five error fragments.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static list below.
 */
public abstract class SendInvitationSelections {
    /**
     * Only NGPFriendship_SendInvitationSuccess carries data other than a description: a nullable
     * receiverId. Each of the five error fragments selects only a nullable description. Example:
     * if the returned __typename is NGPFriendship_CurrentPlayerFriendshipLimitError, only that
     * fragment's description is read and receiverId is not selected. A result type that matches
     * none of these fragments gets only __typename read.
     */
    public static final List<CompiledSelection> selections = ArgumentFieldFactory.createWithArgument(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpFriendship_sendInvitation", new CompiledNotNullType(SendInvitationResultType.type)), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPFriendship_SendInvitationSuccess", CollectionsKt.listOf("NGPFriendship_SendInvitationSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("receiverId", IdType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_DuplicateInvitationError", CollectionsKt.listOf("NGPFriendship_DuplicateInvitationError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_FriendshipAlreadyExistsError", CollectionsKt.listOf("NGPFriendship_FriendshipAlreadyExistsError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_SendInvitationError", CollectionsKt.listOf("NGPFriendship_SendInvitationError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError", CollectionsKt.listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError", CollectionsKt.listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()}));
}
