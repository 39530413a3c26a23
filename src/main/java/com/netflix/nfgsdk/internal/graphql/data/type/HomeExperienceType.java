package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type HomeExperience. The schema name is this holder's name without its "Type" ending.
 */
public abstract class HomeExperienceType {
    public static final ObjectType type = new ObjectType("HomeExperience", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
