/*
 * Defines MSL errors as immutable objects that pair an internal integer code, a response code
 * class and a message. The constants here use codes 1000 to 1012, and subclasses or anonymous
 * instances add more through the protected constructor. MslException reads the message to build
 * its exception text and keeps the MslError for callers to inspect.
 */
package com.netflix.msl;

/**
 * An MSL error: the code this client reports internally, the response code class it falls in and
 * a short message. The codes are this client's own; the server sends its own codes in error
 * headers ({@link com.netflix.msl.msg.ErrorHeader}).
 */
public class MslError {
    /** Response code classes an error falls in. */
    public enum ResponseCode {
        /**
         * The constants in this class use four of these seven classes: FAIL, ENTITYDATA_REAUTH,
         * USERDATA_REAUTH and USER_REAUTH.
         */
        FAIL, TRANSIENT_FAILURE, ENTITY_REAUTH, USER_REAUTH, KEYX_REQUIRED, ENTITYDATA_REAUTH, USERDATA_REAUTH
    }

    /**
     * Nothing checks that codes are unique, so a new error needs a code not already taken here
     * (1000 to 1012), by NetflixMslError (2000, 2001) or by HmacSha256Signer (1100).
     */
    public static final MslError MSL_PARSE_ERROR = new MslError(1000, ResponseCode.FAIL, "Error parsing MSL encodable.");
    public static final MslError ENTITY_NOT_FOUND = new MslError(1001, ResponseCode.ENTITYDATA_REAUTH, "Entity not recognized.");
    public static final MslError ENTITY_REVOKED = new MslError(1002, ResponseCode.FAIL, "Entity is revoked.");
    public static final MslError INCORRECT_ENTITYAUTH_DATA = new MslError(1003, ResponseCode.FAIL, "Entity authentication data does not fit its scheme.");
    public static final MslError KEYX_WRAPPING_KEY_MISSING = new MslError(1004, ResponseCode.FAIL, "Key exchange wrapping key is missing.");
    public static final MslError UNSUPPORTED_KEYX_MECHANISM = new MslError(1005, ResponseCode.FAIL, "Unsupported key exchange mechanism.");
    public static final MslError SERVICETOKEN_MASTERTOKEN_NOT_FOUND = new MslError(1006, ResponseCode.FAIL, "Service token is bound to a master token that is not stored.");
    public static final MslError SERVICETOKEN_USERIDTOKEN_NOT_FOUND = new MslError(1007, ResponseCode.FAIL, "Service token is bound to a user ID token that is not stored.");
    /**
     * The user ID token errors split by class: identity problems (1008, 1009) are USERDATA_REAUTH,
     * while a missing, null or mismatched master token binding (1010 to 1012) is USER_REAUTH.
     */
    public static final MslError USERIDTOKEN_IDENTITY_INVALID = new MslError(1008, ResponseCode.USERDATA_REAUTH, "User ID token identity is invalid.");
    public static final MslError USERIDTOKEN_IDENTITY_NOT_ASSOCIATED_WITH_ENTITY = new MslError(1009, ResponseCode.USERDATA_REAUTH, "User ID token identity is not associated with the entity.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_MISMATCH = new MslError(1010, ResponseCode.USER_REAUTH, "User ID token is not bound to the master token.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_NOT_FOUND = new MslError(1011, ResponseCode.USER_REAUTH, "User ID token is bound to a master token that is not stored.");
    public static final MslError USERIDTOKEN_MASTERTOKEN_NULL = new MslError(1012, ResponseCode.USER_REAUTH, "User ID token has no master token.");

    /**
     * Only subclasses, anonymous ones included, can make new errors. equals is not overridden, so
     * two errors with the same code are still distinct objects.
     */
    protected MslError(final int internalCode, final ResponseCode responseCode, final String msg) {
        this.internalCode = internalCode;
        this.responseCode = responseCode;
        this.msg = msg;
    }

    public int getInternalCode() {
        return internalCode;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return msg;
    }

    @Override
    public String toString() {
        // For example, MSL_PARSE_ERROR prints as MslError{1000,FAIL,Error parsing MSL encodable.}.
        return "MslError{" + internalCode + "," + responseCode + "," + msg + "}";
    }

    private final int internalCode;
    private final ResponseCode responseCode;
    private final String msg;
}
