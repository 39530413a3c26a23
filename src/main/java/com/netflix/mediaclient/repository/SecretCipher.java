package com.netflix.mediaclient.repository;

import java.security.GeneralSecurityException;

/** Encrypts and decrypts the stores' data with a key of the device (GcmEsnCipher). */
public interface SecretCipher {
    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    byte[] decrypt(byte[] data) throws GeneralSecurityException;
}
