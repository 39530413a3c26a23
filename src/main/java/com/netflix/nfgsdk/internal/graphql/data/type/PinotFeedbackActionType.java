package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotFeedbackAction. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotFeedbackActionType {
    public static final ObjectType type = new ObjectType("PinotFeedbackAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
