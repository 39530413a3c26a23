/*
 * Adds two FAIL errors for app id signing to MslError, coded 2000 and 2001 to stay clear of the
 * core codes. The protected constructor lets further subclasses add more.
 */
package com.netflix.msl;

/** The client's errors beyond the core ones: app id signing. */
public class NetflixMslError extends MslError {
    public static final NetflixMslError APPID_INVALID_SIGNER = new NetflixMslError(2000, ResponseCode.FAIL, "App id signer is missing.");
    public static final NetflixMslError APPID_SIGN_FAILED = new NetflixMslError(2001, ResponseCode.FAIL, "App id HMAC signing failed.");

    protected NetflixMslError(final int internalCode, final ResponseCode responseCode, final String msg) {
        super(internalCode, responseCode, msg);
    }
}
