/*
 * Holds the descriptor for the GraphQL Int scalar, mapped to kotlin.Int, and a nested accessor
 * whose two getters return that same static object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IntType {
    /**
     * Created before type is assigned; the getters still return the set value because they read
     * the field at call time.
     */
    public static final CustomScalarTypeProvider Companion = new CustomScalarTypeProvider();
    public static final CustomScalarType type = new CustomScalarType("Int", "kotlin.Int");

    /** Accessor object for this type's schema descriptor. */
    public static final class CustomScalarTypeProvider {
        private CustomScalarTypeProvider() {
        }

        public CustomScalarType getCustomScalarType() {
            return type;
        }

        public CustomScalarType getType() {
            return type;
        }
    }
}
