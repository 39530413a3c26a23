package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class LocalizedFormattedString {
    public static final LocalizedFormattedStringCompanion Companion = new LocalizedFormattedStringCompanion(null);
    /**
     * An interface type; mask 6 leaves the second and third arguments defaulted.
     */
    public static final InterfaceType type = new InterfaceType("LocalizedFormattedString", null, null, 6, null);
}
