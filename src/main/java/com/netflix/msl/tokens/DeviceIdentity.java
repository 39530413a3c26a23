package com.netflix.msl.tokens;

/**
 * <p>A device identity together with its lifecycle state.</p>
 *
 */
public class DeviceIdentity
{
    /**
     * <p>These are the possible lifecycle states of the device identity.</p>
     */
    public enum DeviceIdentityLifecycle {
        CREATED,
        EXTRACTED,
    }

    /**
     * <p>Construct a new device identity with the provided identity and the
     * {@code CREATED} lifecycle state.</p>
     * 
     * @param identity the device identity.
     */
    public DeviceIdentity(final String identity) {
        // Delegates so the CREATED default is set in one place.
        this(identity, DeviceIdentityLifecycle.CREATED);
    }
    
    /**
     * <p>Construct a new device identity with the provided identity and
     * lifecycle state.</p>
     *
     * @param identity the device identity.
     * @param lifecycle the lifecycle state of the device identity; null means
     *        {@code CREATED}.
     */
    public DeviceIdentity(final String identity, final DeviceIdentityLifecycle lifecycle) {
        this.identity = identity;
        // A null lifecycle becomes CREATED, so getLifecycle() and toString() never see null.
        this.lifecycle = (lifecycle != null) ? lifecycle : DeviceIdentityLifecycle.CREATED;
    }
    
    /**
     * @return the device identity.
     */
    public String getIdentity() {
        return identity;
    }
    
    /**
     * @return the lifecycle state of the device identity.
     */
    public DeviceIdentityLifecycle getLifecycle() {
        return lifecycle;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj instanceof DeviceIdentity) {
            final DeviceIdentity that = (DeviceIdentity)obj;
            // Equality depends on the identity string alone. Two objects with the same identity
            // but different lifecycle states are equal.
            if (this.identity == null)
                return that.identity == null;
            return this.identity.equals(that.identity);
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return (identity != null) ? identity.hashCode() : 0;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new StringBuilder()
            .append("DeviceIdentity(")
            .append("identity=").append(getIdentity())
            .append(", lifecycle=").append(getLifecycle().name())
            .append(")")
            .toString();
    }
    
    /** Device identity. */
    private final String identity;
    /** Lifecycle state of the device identity. */
    private final DeviceIdentityLifecycle lifecycle;
}
