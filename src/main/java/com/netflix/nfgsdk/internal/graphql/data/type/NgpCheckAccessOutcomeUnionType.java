/*
 * Holds the Apollo descriptor for the GraphQL union "NGPCheckAccessOutcome". Its members are the
 * object types exposed by ObjectTypeValueB2 and ObjectTypeValueD2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NgpCheckAccessOutcomeUnionType {
  public static final NgpCheckAccessOutcomeUnionTypeCompanion companion = new NgpCheckAccessOutcomeUnionTypeCompanion();
  public static final UnionType type;

  public NgpCheckAccessOutcomeUnionType() {
  }

  static {
    // Member order follows this array. Both member classes initialize when their fields are read
    // here, before the union is built.
    ObjectType[] types = {ObjectTypeValueB2.type, ObjectTypeValueD2.type};
    type = new UnionType("NGPCheckAccessOutcome", types);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpCheckAccessOutcomeUnionTypeCompanion {
        private NgpCheckAccessOutcomeUnionTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
