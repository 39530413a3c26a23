package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AddPlayerBlockResultType {
    public static final AddPlayerBlockResultHolder companion = new AddPlayerBlockResultHolder(null);
    public static final UnionType type;

    static {
        // Adding a block yields success or one of three errors: a self block, a duplicate block,
        // or the player to be blocked not being found.
        ObjectType[] types = {PlayerPrivacyAddPlayerBlockSuccessType.companion.type(), NgpPlayerPrivacySelfPlayerBlockErrorType.companion.type(),
                NGPPlayerPrivacyDuplicatePlayerBlockErrorType.companion.type(), NGPPlayerPrivacyPlayerToBeBlockedNotFoundError.companion.type()};
        type = new UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome", types);
    }
}
