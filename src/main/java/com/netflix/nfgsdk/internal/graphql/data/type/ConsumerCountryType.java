/*
 * Declares the Apollo descriptor for the object ConsumerCountry, recorded as implementing the Node
 * interface, and exposes it through a static field and a companion getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ConsumerCountryType {
    public static final ConsumerCountryTypeCompanion Companion = new ConsumerCountryTypeCompanion();
    /**
     * Reading NodeType.type initializes NodeType first, so this list holds the one shared Node
     * descriptor.
     */
    public static final ObjectType type = new ObjectType("ConsumerCountry", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class ConsumerCountryTypeCompanion {
        private ConsumerCountryTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
