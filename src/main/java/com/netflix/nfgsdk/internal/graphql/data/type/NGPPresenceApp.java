/*
 * Defines the object-type descriptor NGPPresence_App with both lists empty, reached through the
 * accessor INSTANCE in Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPresenceApp {
    public static final NGPPresenceAppAccessor Companion = NGPPresenceAppAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPPresence_App", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
