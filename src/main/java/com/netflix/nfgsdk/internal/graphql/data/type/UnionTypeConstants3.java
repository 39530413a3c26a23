package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeConstants3 {

  public static final UnionTypeAccessor3 companion = UnionTypeAccessor3.INSTANCE;
  /**
   * NGPProgress_SaveSlotOutcome admits these seven object types. Each referenced class initializes
   * before this field is assigned.
   */
  public static final UnionType type = new UnionType("NGPProgress_SaveSlotOutcome",
      new ObjectType[] {NGPProgressSaveSlotSuccessType.companion.getType(), ProgressSaveSlotErrorType.companion.getType(), ObjectTypeDefinitionM.companion.getType(), ProgressSlotNotFoundErrorType.type, ProgressSnapshotChecksumErrorType.Companion.getType(), NGPProgressSizeLimitExceededErrorType.companion.getType(), ProgressValidationErrorType.Companion.getType()});

}
