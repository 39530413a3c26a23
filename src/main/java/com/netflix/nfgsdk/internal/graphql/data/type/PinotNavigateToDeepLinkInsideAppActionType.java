/*
 * Defines the Apollo object type PinotNavigateToDeepLinkInsideAppAction, which implements the two
 * action interfaces, with an accessor Companion exposing the class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToDeepLinkInsideAppActionType {
    public static final PinotNavigateToDeepLinkInsideAppActionTypeAccessor Companion = PinotNavigateToDeepLinkInsideAppActionTypeAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // Reading the two interface classes' static fields here forces their initialization, so
        // both descriptors exist when this one is built.
        type = new ObjectType("PinotNavigateToDeepLinkInsideAppAction", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.type, PinotActionInterfaceType.type}));
    }
}
