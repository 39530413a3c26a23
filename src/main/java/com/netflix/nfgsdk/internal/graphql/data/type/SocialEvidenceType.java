/*
 * Declares the object-type descriptor NGPSocial_Evidence, with empty key-field and interface
 * lists, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SocialEvidenceType {
    public static final SocialEvidenceHolder companion = new SocialEvidenceHolder();
    public static final ObjectType type = new ObjectType("NGPSocial_Evidence", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class SocialEvidenceHolder {
        /**
         * The constructor is private, so the companion field is the one instance.
         */
        private SocialEvidenceHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
