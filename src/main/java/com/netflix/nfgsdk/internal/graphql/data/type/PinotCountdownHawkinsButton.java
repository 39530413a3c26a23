/*
 * Defines the object-type descriptor PinotCountdownHawkinsButton with both lists empty, held as
 * one shared static constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotCountdownHawkinsButton {
    public static final PinotCountdownHawkinsButtonAccessor Companion = PinotCountdownHawkinsButtonAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotCountdownHawkinsButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
