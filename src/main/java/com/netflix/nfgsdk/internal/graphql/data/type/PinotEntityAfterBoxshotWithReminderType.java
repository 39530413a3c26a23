package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotEntityAfterBoxshotWithReminder. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotEntityAfterBoxshotWithReminderType {
    public static final ObjectType type = new ObjectType("PinotEntityAfterBoxshotWithReminder", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
