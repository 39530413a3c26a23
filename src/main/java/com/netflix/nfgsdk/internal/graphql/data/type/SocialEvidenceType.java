package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SocialEvidenceType {
    public static final SocialEvidenceHolder companion = new SocialEvidenceHolder(null);
    /**
     * This is a standalone object type with no interfaces, and its name keeps the NGPSocial_
     * prefix.
     */
    public static final ObjectType type = new ObjectType("NGPSocial_Evidence", null, null, 6, null);
}
