/*
 * Declares the Apollo descriptor for the object ContentAdvisory, which implements the interface
 * held in ContentAdvisoryEntity.type, and exposes it through a static field and a companion
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ContentAdvisoryType {
    public static final ContentAdvisoryTypeCompanion Companion = new ContentAdvisoryTypeCompanion();
    public static final ObjectType type = new ObjectType("ContentAdvisory", java.util.Collections.emptyList(), CollectionsKt.listOf(ContentAdvisoryEntity.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class ContentAdvisoryTypeCompanion {
        private ContentAdvisoryTypeCompanion() {
        }

        /**
         * Returns the static field itself, so every caller shares one descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
