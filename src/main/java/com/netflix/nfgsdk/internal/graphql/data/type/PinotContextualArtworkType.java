/*
 * Describes PinotContextualArtwork as an Apollo object type that implements only the interface
 * descriptor held in NodeType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotContextualArtworkType {
    public static final PinotContextualArtworkTypeProvider Companion = PinotContextualArtworkTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotContextualArtwork", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));
}
