/*
 * Builds, once at class load, the static selection tree for the ngpProgress_saveSlot field,
 * describing which fields and arguments the mutation reads. Construction runs bottom-up: the inner
 * field lists for each outcome branch are made first, then wrapped in type-conditioned fragments,
 * then joined under the union-typed root field together with its "data" argument. Every object
 * level selects a non-null __typename so that a reader can tell which fragment applies. The only
 * shared state is the public selections list, which is assigned last.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadSelections;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.IdCreateTimestampSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlotType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotType;
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshotType.ProgressSnapshotTypeCompanion;
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.StringScalarTypeCompanion;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Compiled selections of the ngpProgress_saveSlot mutation. */
public abstract class ProgressSaveSlotSelections {
  /**
   * Assigned exactly once, at the end of the static block; Java runs that block before the first
   * access to this field, so a reader always sees the finished tree.
   */
  public static final List<? extends CompiledSelection> selections ;

  static {
    // This one string scalar companion supplies the type of every __typename field here and of the
    // validation error's description.
    StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
    CompiledNotNullType conflictTypenameType = new CompiledNotNullType(stringType.getCustomScalarType());
    CompiledField conflictTypenameField = new CompiledField.Builder("__typename", conflictTypenameType).build();
    List conflictSnapshotPossibleTypes = CollectionsKt.listOf("NGPProgress_Snapshot");
    // The conflict branch's snapshot selects __typename plus a fragment on NGPProgress_Snapshot
    // whose fields come from DirectDownloadSelections.__root; its possible types hold only
    // NGPProgress_Snapshot, so the fragment applies only when __typename has that value.
    List conflictSnapshotSelections = CollectionsKt.listOf(new CompiledSelection[]{conflictTypenameField,
        new CompiledFragment.Builder("NGPProgress_Snapshot", conflictSnapshotPossibleTypes)
            .selections(DirectDownloadSelections.__root).build()});
    ProgressSnapshotType.ProgressSnapshotTypeCompanion snapshotType = ProgressSnapshotType.Companion;
    ObjectType conflictSnapshotType = snapshotType.getType();
    // In the conflict branch currentSnapshot keeps the nullable snapshot object type, whereas the
    // success branch below wraps the same type in CompiledNotNullType, so only here may the
    // snapshot come back null.
    List conflictSelections = FieldFactory.withSelections(new CompiledField.Builder("currentSnapshot",
        conflictSnapshotType), conflictSnapshotSelections);
    CompiledNotNullType successTypenameType = new CompiledNotNullType(stringType.getCustomScalarType());
    CompiledField successTypenameField = new CompiledField.Builder("__typename", successTypenameType).build();
    List successSnapshotPossibleTypes = CollectionsKt.listOf("NGPProgress_Snapshot");
    // The success branch reads IdCreateTimestampSelections.selections instead of the
    // direct-download fields, so the two outcomes read different field sets from the same snapshot
    // type.
    List successSnapshotSelections = CollectionsKt.listOf(new CompiledSelection[]{successTypenameField,
        new CompiledFragment.Builder("NGPProgress_Snapshot", successSnapshotPossibleTypes)
            .selections(IdCreateTimestampSelections.selections).build()});
    CompiledNotNullType slotClientIdType = new CompiledNotNullType(IdType.type);
    CompiledField slotClientIdField = new CompiledField.Builder("slotClientId", slotClientIdType).build();
    // Non-null wrapper: inside a successfully saved slot the current snapshot must be present.
    CompiledNotNullType successSnapshotType = new CompiledNotNullType(snapshotType.getType());
    List slotSelections = CollectionsKt.listOf(new CompiledField[]{slotClientIdField,
        new CompiledField.Builder("currentSnapshot", successSnapshotType).selections(successSnapshotSelections).build()});
    CompiledNotNullType slotType = new CompiledNotNullType(ProgressSlotType.type);
    // Success selects a non-null slot, and under it slotClientId and currentSnapshot.
    List successSelections = FieldFactory.withSelections(new CompiledField.Builder("slot",
        slotType), slotSelections);
    CustomScalarType descriptionType = stringType.getCustomScalarType();
    // The validation error branch reads just one nullable description string.
    List validationErrorSelections = CollectionsKt.listOf(new CompiledField.Builder("description", descriptionType).build());
    CompiledNotNullType outcomeTypenameType = new CompiledNotNullType(stringType.getCustomScalarType());
    CompiledField outcomeTypenameField = new CompiledField.Builder("__typename", outcomeTypenameType).build();
    List conflictPossibleTypes = CollectionsKt.listOf("NGPProgress_SlotConflictError");
    CompiledFragment conflictFragment = new CompiledFragment.Builder("NGPProgress_SlotConflictError", conflictPossibleTypes)
        .selections(conflictSelections).build();
    List successPossibleTypes = CollectionsKt.listOf("NGPProgress_SaveSlotSuccess");
    CompiledFragment successFragment = new CompiledFragment.Builder("NGPProgress_SaveSlotSuccess", successPossibleTypes)
        .selections(successSelections).build();
    List validationErrorPossibleTypes = CollectionsKt.listOf("NGPProgress_ValidationError");
    // Outcome level: __typename first, then one fragment per union member (conflict, success,
    // validation error); a response whose __typename matches none of the three names gets only
    // __typename selected.
    List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{outcomeTypenameField, conflictFragment, successFragment,
        new CompiledFragment.Builder("NGPProgress_ValidationError", validationErrorPossibleTypes)
            .selections(validationErrorSelections).build()});
    UnionType outcomeType = SaveSlotOutcomeType.type;
    CompiledField.Builder builder = new CompiledField.Builder("ngpProgress_saveSlot", outcomeType);
    // Builds the "data" input object, where the left-hand keys are schema field names and the
    // CompiledVariable names are operation variables, and they differ: slotClientId is fed from
    // slotName, currentSnapshotId from snapShotId and crc32 from crc, while base64Data is nested
    // in an inner "data" map. Renaming an operation variable means changing the right-hand string,
    // not the key.
    Map data = MapsKt.mapOf(TuplesKt.to("slotClientId", new CompiledVariable("slotName")),
        TuplesKt.to("currentSnapshotId", new CompiledVariable("snapShotId")),
        TuplesKt.to("crc32", new CompiledVariable("crc")),
        TuplesKt.to("data", MapsKt.mapOf(TuplesKt.to("base64Data", new CompiledVariable("base64Data")))));
    // Last step: the argument, the root builder and the outcome selections go to
    // ArgumentFieldFactory.withArgument, and its result becomes the published list.
    selections = ArgumentFieldFactory.withArgument(new CompiledArgument("data", data, false), builder, outcomeSelections);
  }
}
