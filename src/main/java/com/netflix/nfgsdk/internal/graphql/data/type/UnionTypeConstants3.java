/*
 * Builds the Apollo union descriptor NGPProgress_SaveSlotOutcome from seven member descriptors,
 * led by the save-slot success and including the size-limit-exceeded error. Each member class
 * initializes when its type field is first read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeConstants3 {

  public static final UnionTypeAccessor3 companion = UnionTypeAccessor3.INSTANCE;
  public static final UnionType type = new UnionType("NGPProgress_SaveSlotOutcome",
      new ObjectType[] {NGPProgressSaveSlotSuccessType.type, ProgressSaveSlotErrorType.type, ObjectTypeDefinitionM.type, ProgressSlotNotFoundErrorType.type, ProgressSnapshotChecksumErrorType.type, NGPProgressSizeLimitExceededErrorType.type, ProgressValidationErrorType.type});

}
