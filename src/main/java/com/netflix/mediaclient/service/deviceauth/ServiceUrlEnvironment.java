package com.netflix.mediaclient.service.deviceauth;

/**
 * The service environment (API stack) the SDK talks to, chosen by the API-stack preference
 * ({@link ServiceUrlResolver#resolveEnvironment}); {@link #id} is the stored preference value.
 */
public enum ServiceUrlEnvironment {
    Production(0),
    Test(1),
    Stage(2),
    StageEndpoint(3);

    public static final ServiceUrlEnvironment DEFAULT = Production;

    public final int id;

    ServiceUrlEnvironment(int id) {
        this.id = id;
    }

    /** The API stack index this environment is stored under. */
    public int getStackIndex() {
        return id;
    }
}
