/*
 * Holds the Apollo descriptor for the object type PinotPrePostPlayDefaultButton, which has no key
 * fields or interfaces, next to an accessor Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayDefaultButtonType {
    public static final PinotPrePostPlayDefaultButtonTypeAccessor Companion = PinotPrePostPlayDefaultButtonTypeAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotPrePostPlayDefaultButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
