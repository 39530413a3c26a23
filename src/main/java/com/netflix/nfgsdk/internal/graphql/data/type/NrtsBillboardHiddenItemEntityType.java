/*
 * Declares the Apollo InterfaceType NrtsBillboardHiddenItemEntity, with no key fields and no
 * parent interfaces; Companion is its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NrtsBillboardHiddenItemEntityType {
    public static final NrtsBillboardHiddenItemEntityCompanion Companion = NrtsBillboardHiddenItemEntityCompanion.INSTANCE;
    public static final InterfaceType type = new InterfaceType("NrtsBillboardHiddenItemEntity", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
