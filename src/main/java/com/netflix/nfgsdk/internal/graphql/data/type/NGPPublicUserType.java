/*
 * Describes NGPPublicUser as an Apollo object type that implements only the interface descriptor
 * held in NodeType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserType {
    public static final NGPPublicUserTypeProvider Companion = NGPPublicUserTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPublicUser", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
}
