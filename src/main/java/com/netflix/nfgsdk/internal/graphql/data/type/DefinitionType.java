/*
 * Holds the object-type descriptor NGPAchievement_Definition, with empty key-field and interface
 * lists, next to a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DefinitionType {
    public static final ObjectTypeHolderS companion = ObjectTypeHolderS.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPAchievement_Definition", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
