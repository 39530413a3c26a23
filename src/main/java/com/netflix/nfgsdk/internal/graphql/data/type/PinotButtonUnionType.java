package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

/** Pinot button Holds a union of specific button types */
public abstract class PinotButtonUnionType {
  public static final PinotButtonUnionTypeCompanion companion = new PinotButtonUnionTypeCompanion();
  /** Pinot button Holds a union of specific button types */
  public static final UnionType type;

  public PinotButtonUnionType() {
  }

  static {
    // Nine member types; a button type missing from this array is not part of the union, and each
    // entry reads a companion, initializing that class first.
    ObjectType[] types = {ObjectTypeConstants8.type, PinotBaseButtonType.type, PinotPrePostPlayDefaultButtonType.type, PinotPrePostPlayCountdownButtonType.type, PinotPrePostPlayCountdownWithProgressBarButtonType.type, PinotPlayerButtonType.type, PinotHawkinsButtonType.type, PinotCountdownHawkinsButton.type, Ab67034PinotArtworkButtonType.type};
    // The name must match the schema exactly.
    type = new UnionType("PinotButton", types);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotButtonUnionTypeCompanion {
        private PinotButtonUnionTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
