/*
 * Declares the object-type descriptor NGPStat_ArchivedStatDefinitionError, with no key fields and
 * no interfaces, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ArchivedStatDefinitionErrorType {
    public static final ArchivedStatDefinitionErrorHolder companion = new ArchivedStatDefinitionErrorHolder();
    public static final ObjectType type = new ObjectType("NGPStat_ArchivedStatDefinitionError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class ArchivedStatDefinitionErrorHolder {
        /**
         * The constructor is private, so the companion field is the only holder instance.
         */
        private ArchivedStatDefinitionErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
