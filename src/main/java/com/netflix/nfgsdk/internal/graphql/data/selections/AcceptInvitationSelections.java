/*
 * Builds, once at class load, the Apollo compiled selection tree for the
 * ngpFriendship_acceptInvitation field, which records which response fields are read. The static
 * block builds leaf lists first and places them inside inline fragments chosen by __typename. It
 * then passes the field builder, the input argument and that fragment list to
 * ArgumentFieldFactory.create, whose result becomes the public selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AcceptInvitationSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // The success branch reads only senderId, an ID that may be null.
        List acceptSuccessSelections = CollectionsKt.listOf(new CompiledField.Builder("senderId", IdType.type).build());
        StringScalarType.StringScalarTypeCompanion stringType;
        // stringType is assigned inside this expression, and every later string field reuses it,
        // so this line has to stay ahead of them.
        List notFoundSelections = CollectionsKt.listOf(new CompiledField.Builder("description", (stringType = StringScalarType.companion).getCustomScalarType()).build());
        // Each error branch selects a nullable description; the three lists are identical but
        // built separately, one per fragment.
        List acceptErrorSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getCustomScalarType()).build());
        List currentPlayerLimitSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getCustomScalarType()).build());
        List associatedPlayerLimitSelections = CollectionsKt.listOf(new CompiledField.Builder("description", stringType.getCustomScalarType()).build());
        // __typename comes first and is non-null, because it is matched against each fragment's
        // single possible type to decide which of the five branches applies.
        List acceptInvitationSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getCustomScalarType())).build(), new CompiledFragment.Builder("NGPFriendship_AcceptInvitationSuccess", CollectionsKt.listOf("NGPFriendship_AcceptInvitationSuccess")).selections(acceptSuccessSelections).build(), new CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", CollectionsKt.listOf("NGPFriendship_InvitationNotFoundError")).selections(notFoundSelections).build(), new CompiledFragment.Builder("NGPFriendship_AcceptInvitationError", CollectionsKt.listOf("NGPFriendship_AcceptInvitationError")).selections(acceptErrorSelections).build(), new CompiledFragment.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError", CollectionsKt.listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).selections(currentPlayerLimitSelections).build(), new CompiledFragment.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError", CollectionsKt.listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).selections(associatedPlayerLimitSelections).build()});
        CompiledField.Builder builder = new CompiledField.Builder("ngpFriendship_acceptInvitation", new CompiledNotNullType(AcceptInvitationOutcomeType.type));
        // The field's only argument, input, is bound to the operation variable of the same name,
        // so any operation using these selections must declare an input variable.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.create(new CompiledArgument("input", new CompiledVariable("input"), false), builder, acceptInvitationSelections);
    }
}
