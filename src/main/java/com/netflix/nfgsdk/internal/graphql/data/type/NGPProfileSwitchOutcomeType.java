/*
 * Declares the Apollo union NGPProfileSwitchOutcome, whose members are the failure object, the
 * profile object from NgpProfileType and the success object from ProfileSwitchSuccessType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPProfileSwitchOutcomeType {
    public static final NGPProfileSwitchOutcomeCompanion Companion = NGPProfileSwitchOutcomeCompanion.INSTANCE;
    public static final UnionType type = new UnionType("NGPProfileSwitchOutcome", new ObjectType[]{NGPProfileSwitchFailureType.type, NgpProfileType.type, ProfileSwitchSuccessType.type});
}
