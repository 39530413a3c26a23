/*
 * Declares PinotBaseSection as an Apollo interface type with empty key-field and parent-interface
 * lists, exposed through a static field and a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseSectionType {
    public static final PinotBaseSectionTypeProvider Companion = PinotBaseSectionTypeProvider.INSTANCE;
    public static final InterfaceType type = new InterfaceType("PinotBaseSection", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
