/*
 * Describes the GraphQL union NGPStat_StatValueOutcome as an Apollo UnionType. It is built once in
 * the static block and exposed through the type field and Companion.getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class StatValueOutcomeType {
    public static final StatValueOutcomeTypeCompanion Companion = new StatValueOutcomeTypeCompanion();
    public static final UnionType type;

    static {
        // Three members: the success type first, then the unknown-definition error and the
        // not-found error. Reading each type field initializes that class before the union is
        // created.
        ObjectType[] types = {StatValueSuccessType.type,
                NGPStatUnknownStatDefinitionErrorType.type,
                StatValueNotFoundErrorType.type};
        type = new UnionType("NGPStat_StatValueOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class StatValueOutcomeTypeCompanion {
        private StatValueOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
