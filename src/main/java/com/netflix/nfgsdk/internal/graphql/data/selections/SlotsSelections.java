/*
 * Describes the ngpProgress_slots query, which takes no arguments and lists the progress slots
 * with only each slot's client id and the id of its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SlotsSelections {
    /**
     * Every level is non-null: the list, each slot, each slotClientId, each currentSnapshot and
     * its id. An empty list still satisfies the type. No __typename or fragment is selected;
     * ProgressSlotType fields are read directly. Unlike SlotSelections, the snapshot's
     * DirectDownloadSelections fields are not fetched.
     */
    public static final List<? extends CompiledSelection> selections = FieldFactory.create(
        new CompiledField.Builder("ngpProgress_slots", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ProgressSlotType.type)))),
        CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("slotClientId", new CompiledNotNullType(IdType.type)).build(),
            new CompiledField.Builder("currentSnapshot", new CompiledNotNullType(ProgressSnapshotType.type)).selections(CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build())).build()
        })
    );
}
