/*
 * Builds the union NGPPlayerPrivacy_AddPlayerBlockOutcome from one success object type and three
 * error object types, each read from its sibling class's static type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AddPlayerBlockResultType {
    /**
     * Unlike the files with their own holders, the companion here is the shared INSTANCE of a
     * class that is not declared here.
     */
    public static final UnionTypeHolder5 companion = UnionTypeHolder5.INSTANCE;
    public static final UnionType type;

    static {
        ObjectType[] types = {PlayerPrivacyAddPlayerBlockSuccessType.type, NgpPlayerPrivacySelfPlayerBlockErrorType.type,
                NGPPlayerPrivacyDuplicatePlayerBlockErrorType.type, NGPPlayerPrivacyPlayerToBeBlockedNotFoundError.type};
        type = new UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome", types);
    }
}
