/*
 * Defines the object-type descriptor NGPAndroidSdkConfig with no interfaces, and a nested accessor
 * whose getType returns that static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAndroidSdkConfig {
    /**
     * Built before type is assigned, which is harmless because getType reads the field when
     * called.
     */
    public static final NGPAndroidSdkConfigCompanion Companion = new NGPAndroidSdkConfigCompanion();
    public static final ObjectType type = new ObjectType("NGPAndroidSdkConfig", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPAndroidSdkConfigCompanion {
        private NGPAndroidSdkConfigCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
