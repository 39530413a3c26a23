/*
 * Assembles the reject-invitation mutation's selection tree from the bottom up in a static
 * initializer. It builds one field list per outcome type, then the outcome level that pairs
 * __typename with one type-conditioned fragment per type, then the root field with its input
 * argument through ArgumentFieldFactory.create.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRejectInvitationOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection tree for ngpFriendship_rejectInvitation(input: $input), the shape that
 * RejectInvitationResultAdapter reads: a success carrying a nullable senderId, or one of two
 * errors with a nullable description.
 */
public abstract class RejectFriendshipInvitationSelections {
    /**
     * Assigned once, at the end of the static block below.
     */
    public static final List<? extends CompiledSelection> selections;

    static {
        // Kept in one local so that every string-typed field in this tree takes its type from the
        // same getCustomScalarType call.
        StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
        // senderId uses IdType without CompiledNotNullType, so a success may come back with no
        // sender.
        List rejectSuccessSelections = CollectionsKt.listOf(new CompiledField.Builder("senderId", IdType.type).build());
        // The not-found error selects only description, which is nullable.
        List notFoundSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getCustomScalarType()).build());
        // The reject error also selects only description. It gets its own list, one per fragment.
        List rejectErrorSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getCustomScalarType()).build());
        // __typename is non-null and comes first. Each fragment lists its own type name as its
        // only possible type, so the fields that apply depend on the __typename the server sends.
        // For example, NGPFriendship_InvitationNotFoundError yields just description.
        List rejectInvitationSelections = CollectionsKt.listOf(new CompiledSelection[] {
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(),
                new CompiledFragment.Builder("NGPFriendship_RejectInvitationSuccess", CollectionsKt.listOf("NGPFriendship_RejectInvitationSuccess")).selections(rejectSuccessSelections).build(),
                new CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", CollectionsKt.listOf("NGPFriendship_InvitationNotFoundError")).selections(notFoundSelections).build(),
                new CompiledFragment.Builder("NGPFriendship_RejectInvitationError", CollectionsKt.listOf("NGPFriendship_RejectInvitationError")).selections(rejectErrorSelections).build()});
        // The root field is non-null and typed as the reject-invitation outcome type.
        CompiledField.Builder builder = new CompiledField.Builder("ngpFriendship_rejectInvitation", new CompiledNotNullType(NGPFriendshipRejectInvitationOutcomeType.type));
        // The argument takes its value from the operation variable input. The result is a
        // one-element list holding the finished root field.
        selections = ArgumentFieldFactory.create(new CompiledArgument("input", new CompiledVariable("input"), false), builder, rejectInvitationSelections);
    }
}
