/*
 * Describes the selection tree for the result of the ngpProgress_deleteSlot mutation, which comes
 * back as one of three object types told apart by __typename. A success yields the deleted slot's
 * client id and its last snapshot id, both non-null. A validation error yields an optional
 * description. A slot conflict yields the server's current snapshot, whose fields come from
 * DirectDownloadSelections.__root.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.DeleteSlotResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Abstract holder for the static selection list; it has no other members.
 */
public abstract class DeleteSlotSelections {
    /**
     * The data argument is an object built from two operation variables whose names differ from
     * the field names: slotClientId takes $slotName and currentSnapshotId takes $snapShotId. So
     * slotName "a" with snapShotId "s1" sends data {slotClientId: "a", currentSnapshotId: "s1"}.
     * The operation must declare variables with exactly those two names. The result field and the
     * conflict's currentSnapshot are both nullable. The nested snapshot is matched on its own
     * __typename before the NGPProgress_Snapshot fragment applies.
     */
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(
        new CompiledArgument("data", MapsKt.mapOf(
            TuplesKt.to("slotClientId", new CompiledVariable("slotName")),
            TuplesKt.to("currentSnapshotId", new CompiledVariable("snapShotId"))
        ), false),
        new CompiledField.Builder("ngpProgress_deleteSlot", DeleteSlotResultType.type),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPProgress_SlotConflictError", CollectionsKt.listOf("NGPProgress_SlotConflictError")).selections(FieldFactory.create(
                new CompiledField.Builder("currentSnapshot", ProgressSnapshotType.type),
                CollectionsKt.listOf(new CompiledSelection[]{
                    new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                    new CompiledFragment.Builder("NGPProgress_Snapshot", CollectionsKt.listOf("NGPProgress_Snapshot")).selections(DirectDownloadSelections.__root).build()
                }))
            ).build(),
            new CompiledFragment.Builder("NGPProgress_DeleteSlotSuccess", CollectionsKt.listOf("NGPProgress_DeleteSlotSuccess")).selections(CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("slotClientId", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("lastSnapshotId", new CompiledNotNullType(IdType.type)).build()
            })).build(),
            new CompiledFragment.Builder("NGPProgress_ValidationError", CollectionsKt.listOf("NGPProgress_ValidationError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()
        })
    );
}
