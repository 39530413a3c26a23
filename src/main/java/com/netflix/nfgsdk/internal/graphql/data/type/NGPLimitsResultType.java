/*
 * Declares the Apollo union NGPLimitsResult, which resolves to either the limits object from
 * NgpLimitsType or the limits-exceeded error from NgpLimitsExceededErrorType. The companion
 * returns the static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLimitsResultType {
    public static final NGPLimitsResultTypeCompanion Companion = new NGPLimitsResultTypeCompanion();
    public static final UnionType type = new UnionType("NGPLimitsResult", new ObjectType[]{NgpLimitsType.type, NgpLimitsExceededErrorType.type});

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPLimitsResultTypeCompanion {
        private NGPLimitsResultTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
