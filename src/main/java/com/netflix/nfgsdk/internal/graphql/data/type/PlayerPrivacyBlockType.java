/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_Block, exposed through the static
 * type field and Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyBlockType {
    public static final PlayerPrivacyBlockTypeCompanion Companion = new PlayerPrivacyBlockTypeCompanion();
    /**
     * It is created with no key fields and no implemented interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_Block", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerPrivacyBlockTypeCompanion {
        private PlayerPrivacyBlockTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
