package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Ab67034PinotArtworkButtonType {
    public static final Ab67034PinotArtworkButtonTypeCompanion Companion = new Ab67034PinotArtworkButtonTypeCompanion(null);
    /**
     * The quoted name, prefix included, is the schema name; mask 6 declares no interfaces.
     */
    public static final ObjectType type = new ObjectType("ab67034_PinotArtworkButton", null, null, 6, null);
}
