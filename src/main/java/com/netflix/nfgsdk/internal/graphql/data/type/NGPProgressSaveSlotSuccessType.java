package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProgressSaveSlotSuccessType {

  public static final NGPProgressSaveSlotSuccessAccessor companion = new NGPProgressSaveSlotSuccessAccessor(null);
  /**
   * NGPProgress_SaveSlotSuccess type, the first member of the save-slot outcome union.
   */
  public static final ObjectType type = new ObjectType("NGPProgress_SaveSlotSuccess",  null,null, 6, null);

}
