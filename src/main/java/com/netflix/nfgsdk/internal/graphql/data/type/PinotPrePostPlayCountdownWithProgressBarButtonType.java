/*
 * Holds the Apollo descriptor for PinotPrePostPlayCountdownWithProgressBarButton, an object type
 * with empty key-field and interface lists, exposed alongside a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayCountdownWithProgressBarButtonType {
    public static final PinotPrePostPlayCountdownWithProgressBarButtonTypeProvider Companion = PinotPrePostPlayCountdownWithProgressBarButtonTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotPrePostPlayCountdownWithProgressBarButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
