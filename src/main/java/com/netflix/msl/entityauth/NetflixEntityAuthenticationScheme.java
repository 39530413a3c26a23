package com.netflix.msl.entityauth;

/** The client's entity authentication schemes beyond the core ones. */
public class NetflixEntityAuthenticationScheme extends EntityAuthenticationScheme {
    /** Widevine key request as the device's proof. */
    public static final NetflixEntityAuthenticationScheme WIDEVINE = new NetflixEntityAuthenticationScheme("WIDEVINE", false, false);
    /** Widevine with an app id. */
    public static final NetflixEntityAuthenticationScheme WIDEVINE_APPID = new NetflixEntityAuthenticationScheme("WIDEVINE_APPID", false, false);
    /** Unauthenticated identity with an HMAC-signed app id. */
    public static final NetflixEntityAuthenticationScheme NONE_APPID = new NetflixEntityAuthenticationScheme("NONE_APPID", false, false);
    /** Model group keys. */
    public static final NetflixEntityAuthenticationScheme MGK = new NetflixEntityAuthenticationScheme("MGK", true, true);
    /** Model group keys with an app id. */
    public static final NetflixEntityAuthenticationScheme MGK_APPID = new NetflixEntityAuthenticationScheme("MGK_APPID", true, true);

    protected NetflixEntityAuthenticationScheme(final String name, final boolean encrypts, final boolean protectsIntegrity) {
        super(name, encrypts, protectsIntegrity);
    }
}
