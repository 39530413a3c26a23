package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotUnifiedEntityActionType {
    public static final PinotUnifiedEntityActionTypeCompanion Companion = new PinotUnifiedEntityActionTypeCompanion(null);
    /**
     * Mask 6 defaults the second and third arguments, so no key fields or interfaces are declared.
     */
    public static final InterfaceType type = new InterfaceType("PinotUnifiedEntityAction", null, null, 6, null);
}
