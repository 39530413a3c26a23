/*
 * Describes the selection tree for reading one progress slot through ngpProgress_slot, keyed by
 * the slotClientId argument taken from the operation variable $slotName. The nullable result is
 * matched on __typename. It is either a slot, with its client id and a required current snapshot,
 * or a validation error with an optional description. The snapshot's fields come from
 * DirectDownloadSelections.__root, the same list the conflict branch of DeleteSlotSelections uses,
 * so both read a snapshot in the same shape.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SlotResultType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract holder for the static selection list; it has no other members.
 */
public abstract class SlotSelections {
    /**
     * Here a slot always carries currentSnapshot, declared non-null, whereas in the conflict
     * branch of DeleteSlotSelections the snapshot may be null. The snapshot checks __typename
     * again before applying the NGPProgress_Snapshot fragment.
     */
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(
        new CompiledArgument("slotClientId", new CompiledVariable("slotName"), false),
        new CompiledField.Builder("ngpProgress_slot", SlotResultType.type),
        CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledFragment.Builder("NGPProgress_Slot", CollectionsKt.listOf("NGPProgress_Slot")).selections(CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("slotClientId", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("currentSnapshot", new CompiledNotNullType(ProgressSnapshotType.type)).selections(CollectionsKt.listOf(new CompiledSelection[]{
                    new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                    new CompiledFragment.Builder("NGPProgress_Snapshot", CollectionsKt.listOf("NGPProgress_Snapshot")).selections(DirectDownloadSelections.__root).build()
                })).build()
            })).build(),
            new CompiledFragment.Builder("NGPProgress_ValidationError", CollectionsKt.listOf("NGPProgress_ValidationError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()
        })
    );
}
