/*
 * Maps the GraphQL scalar "String" to the Kotlin class name "kotlin.String" in one shared
 * CustomScalarType descriptor. It is reachable through the static field or either companion
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

/** Custom Scalar Types */
public abstract class StringScalarType {
  public static final StringScalarTypeCompanion companion = new StringScalarTypeCompanion();
  /** Custom Scalar Types */
  public static final CustomScalarType type;

  public StringScalarType() {
  }

  static {
    // The second argument names the target type as text, not as a Class object.
    type = new CustomScalarType("String", "kotlin.String");
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class StringScalarTypeCompanion {
        private StringScalarTypeCompanion() {
        }

        /**
         * Returns the same instance as getType.
         */
        public CustomScalarType getCustomScalarType() {
            return type;
        }

        public CustomScalarType getType() {
            return type;
        }
    }
}
