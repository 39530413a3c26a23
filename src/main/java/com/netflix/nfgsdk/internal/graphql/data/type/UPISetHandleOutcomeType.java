/*
 * Declares the Apollo union UPISetHandleOutcome, whose four members are a success object and three
 * handle errors: moderation, unavailable and validation.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UPISetHandleOutcomeType {
    public static final UPISetHandleOutcomeCompanion Companion = UPISetHandleOutcomeCompanion.INSTANCE;
    public static final UnionType type = new UnionType("UPISetHandleOutcome", new ObjectType[]{UpiSetHandleSuccessType.type, UpiHandleModerationErrorType.type, UPIHandleUnavailableErrorType.type, UPIHandleValidationErrorType.type});
}
