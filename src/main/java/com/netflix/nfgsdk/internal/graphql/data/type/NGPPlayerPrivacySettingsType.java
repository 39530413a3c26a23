/*
 * Declares the Apollo ObjectType whose GraphQL name is NGPPlayerPrivacy_Settings, with no key
 * fields or interfaces, and exposes it through a static field and a companion getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacySettingsType {
    public static final NGPPlayerPrivacySettingsTypeCompanion Companion = new NGPPlayerPrivacySettingsTypeCompanion();
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_Settings", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPPlayerPrivacySettingsTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private NGPPlayerPrivacySettingsTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
