package com.netflix.cl;

/** The platform of an app of the maker's own (it also names its MDX versions). */
public final class NetflixAppPlatform {

    private NetflixAppPlatform() {
    }

    public interface NetflixAppPlatformImpl extends Platform {
        String getMdxJsVersion();

        String getMdxLibVersion();
    }
}
