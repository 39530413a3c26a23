package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NrtsBillboardHiddenItemEntityType {
    public static final NrtsBillboardHiddenItemEntityTypeCompanion Companion = new NrtsBillboardHiddenItemEntityTypeCompanion(null);
    /**
     * Interface type with no super-interfaces. Mask 6 defaults both lists.
     */
    public static final InterfaceType type = new InterfaceType("NrtsBillboardHiddenItemEntity", null, null, 6, null);
}
