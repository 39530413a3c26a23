package com.netflix.msl.tokens;

/**
 * <p>Application identity and its key version.</p>
 *
 */
public final class ApplicationIdentity
{
    /**
     * <p>Construct a new application identity with the provided identity.</p>
     * 
     * @param identity the application identity.
     * @param keyVersion the key version.
     */
    public ApplicationIdentity(final String identity, final int keyVersion) {
        // Both values are stored as given. A null identity is accepted and handled by equals and
        // hashCode.
        this.identity = identity;
        this.keyVersion = keyVersion;
    }
    
    /**
     * @return the application identity.
     */
    public String getIdentity() {
        return identity;
    }
    
    /**
     * @return the key version.
     */
    public int getKeyVersion() {
        return keyVersion;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj instanceof ApplicationIdentity) {
            final ApplicationIdentity that = (ApplicationIdentity)obj;
            // If exactly one identity is null the two are unequal. If both are null, only the key
            // versions are compared.
            if ((this.identity == null || that.identity == null) && this.identity != that.identity)
                return false;
            return (this.identity == null || this.identity.equals(that.identity)) && this.keyVersion == that.keyVersion;
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // A null identity renders as "null". For example, ("app", 3) hashes the string "app:3".
        return (identity + ":" + keyVersion).hashCode();
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new StringBuilder()
            .append("ApplicationIdentity(")
            .append("identity=").append(getIdentity())
            .append(", keyVersion=").append(getKeyVersion())
            .append(")")
            .toString();
    }
    
    /** Application identity. */
    private final String identity;
    /** Key version. */
    private final int keyVersion;
}
