/*
 * Holds the Apollo ObjectType descriptor for NGPPlayerPrivacy_AddPlayerBlockSuccess, which is
 * built once when the class is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyAddPlayerBlockSuccessType {
    public static final PlayerPrivacyAddPlayerBlockSuccessTypeCompanion Companion = new PlayerPrivacyAddPlayerBlockSuccessTypeCompanion();
    /**
     * Both lists are empty, so the descriptor has no key fields and no implemented interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_AddPlayerBlockSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerPrivacyAddPlayerBlockSuccessTypeCompanion {
        private PlayerPrivacyAddPlayerBlockSuccessTypeCompanion() {
        }

        /**
         * getType and type are aliases, and each returns this same static descriptor.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
