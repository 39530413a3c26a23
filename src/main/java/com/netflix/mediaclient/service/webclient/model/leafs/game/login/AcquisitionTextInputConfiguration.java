package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

/**
 * Hidden-string hook of the login configuration classes: each call passes "" and
 * is given back what it passes.
 */
public final class AcquisitionTextInputConfiguration {
    private AcquisitionTextInputConfiguration() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
