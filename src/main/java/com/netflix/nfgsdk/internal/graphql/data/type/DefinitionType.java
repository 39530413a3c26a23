package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DefinitionType {
    public static final DefinitionHolder companion = new DefinitionHolder(null);
    /**
     * The schema name carries the NGPAchievement_ prefix rather than the bare class name
     * Definition.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_Definition", null, null, 6, null);
}
