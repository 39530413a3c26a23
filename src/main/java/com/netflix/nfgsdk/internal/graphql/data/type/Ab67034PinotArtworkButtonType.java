/*
 * Declares the Apollo schema descriptor for the object type ab67034_PinotArtworkButton, which has
 * no key fields and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Ab67034PinotArtworkButtonType {
    public static final Ab67034PinotArtworkButtonTypeProvider Companion = Ab67034PinotArtworkButtonTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("ab67034_PinotArtworkButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
