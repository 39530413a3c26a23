/*
 * Builds the Apollo union descriptor NGPPlayer_ProfileIconOutcome from two members,
 * ObjectTypeConstants17's NGPPlayer_ProfileIcon and the profile-icon-unavailable error, plus an
 * accessor that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerProfileIconOutcomeType {

  public static final UnionType type;
  public static final NGPPlayerProfileIconOutcomeAccessor companion = new NGPPlayerProfileIconOutcomeAccessor();

  static {
    ObjectType[] types = {ObjectTypeConstants17.type,
        NGPPlayerProfileIconUnavailableErrorType.type};
    type = new UnionType("NGPPlayer_ProfileIconOutcome", types);
  }


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPPlayerProfileIconOutcomeAccessor {
        private NGPPlayerProfileIconOutcomeAccessor() {
        }

        /**
         * Reads the field when called, so it sees the union even though the companion is
         * constructed before the static block assigns it.
         */
        public UnionType getType() {
            return type;
        }
    }
}
