/*
 * Declares the Apollo ObjectType NGPProfileSwitchFailure, one member of the
 * NGPProfileSwitchOutcome union, with no key fields or interfaces, exposed through a static field
 * and a companion getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProfileSwitchFailureType {
    public static final NGPProfileSwitchFailureTypeCompanion Companion = new NGPProfileSwitchFailureTypeCompanion();
    public static final ObjectType type = new ObjectType("NGPProfileSwitchFailure", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPProfileSwitchFailureTypeCompanion {
        private NGPProfileSwitchFailureTypeCompanion() {
        }

        /**
         * Returns the same static instance on each call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
