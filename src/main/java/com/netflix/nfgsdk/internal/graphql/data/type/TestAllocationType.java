/*
 * Holds the Apollo ObjectType descriptor for TestAllocation, which is built once when the class is
 * initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TestAllocationType {
    public static final TestAllocationTypeCompanion Companion = new TestAllocationTypeCompanion();
    /**
     * Both lists are empty, so it has no key fields and no interfaces. Companion.getType returns
     * this same instance.
     */
    public static final ObjectType type = new ObjectType("TestAllocation", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class TestAllocationTypeCompanion {
        private TestAllocationTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
