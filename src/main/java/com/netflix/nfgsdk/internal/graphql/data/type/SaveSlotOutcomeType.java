package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union SaveSlotOutcome: what ngpProgress_saveSlot returns, one of its three members (the
 * shape ProgressSaveSlotSelections and SaveSlotResultAdapter read). The schema name is this
 * holder's name without its "Type" ending.
 */
public abstract class SaveSlotOutcomeType {
    public static final UnionType type = new UnionType("SaveSlotOutcome", new ObjectType[]{
            SlotConflictErrorType.type, NGPProgressSaveSlotSuccessType.type, ProgressValidationErrorType.type});
}
