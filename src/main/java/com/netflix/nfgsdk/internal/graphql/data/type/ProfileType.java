/*
 * Defines the object-type descriptor for the schema type named Profile, not ProfileType,
 * implementing NodeType, plus a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProfileType {
    public static final ProfileTypeCompanion Companion = new ProfileTypeCompanion();
    public static final ObjectType type = new ObjectType("Profile", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class ProfileTypeCompanion {
        /**
         * Private, so only this file creates it; Companion holds the single instance.
         */
        private ProfileTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
