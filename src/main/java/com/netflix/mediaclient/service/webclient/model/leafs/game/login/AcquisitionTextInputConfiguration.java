package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

/**
 * Hidden-string hook of the login configuration classes: the encoded text was removed from the
 * sources, so each call gets "" and is given back what it passes.
 */
public final class AcquisitionTextInputConfiguration {
    private AcquisitionTextInputConfiguration() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
