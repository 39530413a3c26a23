package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayDefaultButtonType {
    public static final PinotPrePostPlayDefaultButtonTypeCompanion Companion = new PinotPrePostPlayDefaultButtonTypeCompanion(null);
    /**
     * Mask 6 defaults the second and third arguments, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("PinotPrePostPlayDefaultButton", null, null, 6, null);
}
