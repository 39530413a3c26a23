/*
 * Declares the Apollo ObjectType NGPSignupAccountConfirmMode with no key fields or interfaces,
 * stored in a static field and returned by the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSignupAccountConfirmModeType {
    public static final NGPSignupAccountConfirmModeTypeCompanion Companion = new NGPSignupAccountConfirmModeTypeCompanion();
    public static final ObjectType type = new ObjectType("NGPSignupAccountConfirmMode", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPSignupAccountConfirmModeTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private NGPSignupAccountConfirmModeTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
