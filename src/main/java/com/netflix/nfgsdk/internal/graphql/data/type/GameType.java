/*
 * Builds the object-type descriptor Game, with no key fields, as an implementer of four interface
 * descriptors taken from sibling classes. The companion is a shared INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GameType {
    public static final ObjectTypeHolderR companion = ObjectTypeHolderR.INSTANCE;
    public static final ObjectType type;

    static {
        // Reading these four fields initializes those classes before Game's descriptor is created.
        // The list keeps the order given here.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{NodeType.type, GameEntityInterfaceType.type, PromotableVideoType.type, UnifiedEntityType.type});
        type = new ObjectType("Game", java.util.Collections.emptyList(), typeSets);
    }
}
