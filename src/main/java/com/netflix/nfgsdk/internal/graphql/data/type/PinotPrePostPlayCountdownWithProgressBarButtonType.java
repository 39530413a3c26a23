package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayCountdownWithProgressBarButtonType {
    public static final PinotPrePostPlayCountdownWithProgressBarButtonTypeCompanion Companion = new PinotPrePostPlayCountdownWithProgressBarButtonTypeCompanion(null);
    /**
     * Mask 6 (binary 110) defaults the second and third arguments, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("PinotPrePostPlayCountdownWithProgressBarButton", null, null, 6, null);
}
