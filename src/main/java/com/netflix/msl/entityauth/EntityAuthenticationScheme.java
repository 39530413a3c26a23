package com.netflix.msl.entityauth;

/** An entity authentication scheme, by name; whether it can encrypt and protect integrity. */
public class EntityAuthenticationScheme {
    /** Identity given as is, not checked. */
    public static final EntityAuthenticationScheme NONE = new EntityAuthenticationScheme("NONE", false, false);
    /** Pre-shared keys. */
    public static final EntityAuthenticationScheme PSK = new EntityAuthenticationScheme("PSK", true, true);

    protected EntityAuthenticationScheme(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        this.name = name;
        this.encrypts = encrypts;
        this.protectsIntegrity = protectsIntegrity;
    }

    public String name() {
        return name;
    }

    public boolean encrypts() {
        return encrypts;
    }

    public boolean protectsIntegrity() {
        return protectsIntegrity;
    }

    @Override
    public String toString() {
        return name;
    }

    private final String name;
    private final boolean encrypts;
    private final boolean protectsIntegrity;
}
