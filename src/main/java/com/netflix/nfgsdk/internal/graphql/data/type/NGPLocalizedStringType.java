/*
 * Declares the Apollo ObjectType NGPLocalizedString, recorded as implementing the interface in
 * LocalizedStringType and Node. A static field holds the descriptor and the companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPLocalizedStringType {
    public static final NGPLocalizedStringTypeCompanion Companion = new NGPLocalizedStringTypeCompanion();
    /**
     * Both interface descriptors are read during this class's static initialization, so their
     * classes load first.
     */
    public static final ObjectType type = new ObjectType("NGPLocalizedString", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{LocalizedStringType.type, NodeType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPLocalizedStringTypeCompanion {
        private NGPLocalizedStringTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
