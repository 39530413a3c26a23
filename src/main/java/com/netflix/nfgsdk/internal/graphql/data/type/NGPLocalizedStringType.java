package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPLocalizedStringType {
    public static final NGPLocalizedStringTypeCompanion Companion = new NGPLocalizedStringTypeCompanion(null);
    /**
     * Implements the general localized string interface and Node. Mask 2 keeps this two-item list.
     */
    public static final ObjectType type = new ObjectType("NGPLocalizedString", null, CollectionsKt.listOf(new InterfaceType[]{LocalizedStringType.Companion.getType(), NodeType.Companion.getType()}), 2, null);
}
