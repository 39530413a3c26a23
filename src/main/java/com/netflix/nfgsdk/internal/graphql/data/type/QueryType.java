/*
 * Declares the Apollo ObjectType for the GraphQL root Query type, with no key fields or
 * interfaces, and exposes it through a static field and the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryType {
    public static final QueryTypeCompanion Companion = new QueryTypeCompanion();
    public static final ObjectType type = new ObjectType("Query", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class QueryTypeCompanion {
        private QueryTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
