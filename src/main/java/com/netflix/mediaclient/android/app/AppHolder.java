/*
 * Keeps ready-made StatusCodeException instances in static final fields, so callers can report an
 * outcome without building one. The first group wraps the StatusCode of the same name. The fields
 * after it wrap codes again under other names, each through its own new instance. The fields from
 * statusCodeException down point at the single OK instance. Two fields built with new are
 * different objects even when they hold the same code, while the aliases of OK are one object.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared status results that the platform reports (one instance per outcome).
 */
public final class AppHolder {
    /**
     * The private constructor stops other classes from creating instances; every member of this
     * class is static.
     */
    private AppHolder() {
    }

    /**
     * Through USER_NOT_SIGNED_IN each field takes its code's name, and the fields are sorted by
     * name.
     */
    public static final StatusCodeException ACCOUNT_NOT_FOUND = new StatusCodeException(StatusCode.ACCOUNT_NOT_FOUND);
    public static final StatusCodeException AGENT_NOT_READY = new StatusCodeException(StatusCode.AGENT_NOT_READY);
    public static final StatusCodeException AGENT_UNAVAILABLE = new StatusCodeException(StatusCode.AGENT_UNAVAILABLE);
    public static final StatusCodeException APPBOOT_RETRY_EXCEEDED = new StatusCodeException(StatusCode.APPBOOT_RETRY_EXCEEDED);
    public static final StatusCodeException CRYPTO_INIT_FAILED = new StatusCodeException(StatusCode.CRYPTO_INIT_FAILED);
    public static final StatusCodeException CRYPTO_SCHEME_UNSUPPORTED = new StatusCodeException(StatusCode.CRYPTO_SCHEME_UNSUPPORTED);
    public static final StatusCodeException CRYPTO_SESSION_SCHEME_UNSUPPORTED = new StatusCodeException(StatusCode.CRYPTO_SESSION_SCHEME_UNSUPPORTED);
    public static final StatusCodeException DRM_STATE_FAILED = new StatusCodeException(StatusCode.DRM_STATE_FAILED);
    public static final StatusCodeException ESN_INIT_FAILED = new StatusCodeException(StatusCode.ESN_INIT_FAILED);
    public static final StatusCodeException ESN_MIGRATION_NO_NETWORK = new StatusCodeException(StatusCode.ESN_MIGRATION_NO_NETWORK);
    public static final StatusCodeException GAMER_TOKEN_MISSING = new StatusCodeException(StatusCode.GAMER_TOKEN_MISSING);
    public static final StatusCodeException GENERIC_FAILURE = new StatusCodeException(StatusCode.GENERIC_FAILURE);
    public static final StatusCodeException INCORRECT_PASSWORD = new StatusCodeException(StatusCode.INCORRECT_PASSWORD);
    public static final StatusCodeException INTERNAL_ERROR = new StatusCodeException(StatusCode.INTERNAL_ERROR);
    public static final StatusCodeException INVALID_PASSWORD = new StatusCodeException(StatusCode.INVALID_PASSWORD);
    public static final StatusCodeException INVALID_PROFILE = new StatusCodeException(StatusCode.INVALID_PROFILE);
    public static final StatusCodeException KEY_REQUEST_FAILED = new StatusCodeException(StatusCode.KEY_REQUEST_FAILED);
    public static final StatusCodeException LOCK_FAILED = new StatusCodeException(StatusCode.LOCK_FAILED);
    public static final StatusCodeException LOGIN_FAILED = new StatusCodeException(StatusCode.LOGIN_FAILED);
    public static final StatusCodeException MSL_CLIENT_INIT_FAILED = new StatusCodeException(StatusCode.MSL_CLIENT_INIT_FAILED);
    public static final StatusCodeException MSL_ERROR_204042 = new StatusCodeException(StatusCode.MSL_ERROR_204042);
    public static final StatusCodeException MSL_ERROR_207004 = new StatusCodeException(StatusCode.MSL_ERROR_207004);
    public static final StatusCodeException MSL_ERROR_207007 = new StatusCodeException(StatusCode.MSL_ERROR_207007);
    public static final StatusCodeException NETWORK_ERROR = new StatusCodeException(StatusCode.NETWORK_ERROR);
    public static final StatusCodeException NGP_OFFLINE_TOKEN_EXPIRED = new StatusCodeException(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final StatusCodeException NO_CONNECTIVITY = new StatusCodeException(StatusCode.NO_CONNECTIVITY);
    public static final StatusCodeException OK = new StatusCodeException(StatusCode.OK);
    public static final StatusCodeException PHONE_ACCOUNT_NOT_FOUND = new StatusCodeException(StatusCode.PHONE_ACCOUNT_NOT_FOUND);
    public static final StatusCodeException PIN_MISMATCH = new StatusCodeException(StatusCode.PIN_MISMATCH);
    public static final StatusCodeException PROFILE_MISSING_DATA = new StatusCodeException(StatusCode.PROFILE_MISSING_DATA);
    public static final StatusCodeException PROFILE_NOT_FOUND = new StatusCodeException(StatusCode.PROFILE_NOT_FOUND);
    public static final StatusCodeException PROVIDE_KEY_RESPONSE_FAILED = new StatusCodeException(StatusCode.PROVIDE_KEY_RESPONSE_FAILED);
    public static final StatusCodeException RESTORE_KEY_FAILED = new StatusCodeException(StatusCode.RESTORE_KEY_FAILED);
    public static final StatusCodeException SIGNUP_REQUIRED = new StatusCodeException(StatusCode.SIGNUP_REQUIRED);
    public static final StatusCodeException SIGNUP_STATE_MISSING = new StatusCodeException(StatusCode.SIGNUP_STATE_MISSING);
    public static final StatusCodeException TOKEN_RENEWAL_FAILED = new StatusCodeException(StatusCode.TOKEN_RENEWAL_FAILED);
    public static final StatusCodeException UNEXPECTED_RESPONSE = new StatusCodeException(StatusCode.UNEXPECTED_RESPONSE);
    public static final StatusCodeException UNKNOWN = new StatusCodeException(StatusCode.UNKNOWN);
    public static final StatusCodeException USER_NOT_FOUND = new StatusCodeException(StatusCode.USER_NOT_FOUND);
    public static final StatusCodeException USER_NOT_SIGNED_IN = new StatusCodeException(StatusCode.USER_NOT_SIGNED_IN);
    /**
     * These two shorten their code names: WIDEVINE_BAD_STATE wraps WIDEVINE_PLUGIN_BAD_STATE
     * (-111) and WIDEVINE_UNSUPPORTED wraps WIDEVINE_NOT_SUPPORTED (-110).
     */
    public static final StatusCodeException WIDEVINE_BAD_STATE = new StatusCodeException(StatusCode.WIDEVINE_PLUGIN_BAD_STATE);
    public static final StatusCodeException WIDEVINE_UNSUPPORTED = new StatusCodeException(StatusCode.WIDEVINE_NOT_SUPPORTED);
    /**
     * All four wrap USER_AGENT_NOT_READY (-137) but are four separate objects, so DEFAULT_STATUS
     * == defaultStatus is false although their codes are equal. CLOSE_MENU_STATUS below reuses the
     * unavailable object itself.
     */
    public static final StatusCodeException DEFAULT_STATUS = new StatusCodeException(StatusCode.USER_AGENT_NOT_READY);
    public static final StatusCodeException defaultStatus = new StatusCodeException(StatusCode.USER_AGENT_NOT_READY);
    public static final StatusCodeException unavailable = new StatusCodeException(StatusCode.USER_AGENT_NOT_READY);
    public static final StatusCodeException unavailableStatus = new StatusCodeException(StatusCode.USER_AGENT_NOT_READY);
    /**
     * Both wrap REQUEST_FAILED (-81) as separate objects.
     */
    public static final StatusCodeException statusCallback = new StatusCodeException(StatusCode.REQUEST_FAILED);
    public static final StatusCodeException statusDetailed = new StatusCodeException(StatusCode.REQUEST_FAILED);
    /**
     * These wrap the same codes as GENERIC_FAILURE (-21) and INTERNAL_ERROR (-23) above, yet they
     * are new objects, so they match those fields by code only.
     */
    public static final StatusCodeException ERROR_STATUS = new StatusCodeException(StatusCode.GENERIC_FAILURE);
    public static final StatusCodeException current = new StatusCodeException(StatusCode.INTERNAL_ERROR);
    /**
     * These are the only fields holding DRM_GENERIC_ERROR (-93) and DRM_STATE_ERROR (-94).
     */
    public static final StatusCodeException errorResult = new StatusCodeException(StatusCode.DRM_GENERIC_ERROR);
    public static final StatusCodeException failedResult = new StatusCodeException(StatusCode.DRM_GENERIC_ERROR);
    public static final StatusCodeException deniedResult = new StatusCodeException(StatusCode.DRM_STATE_ERROR);
    /**
     * Three more UNEXPECTED_RESPONSE (-134) objects follow, besides the UNEXPECTED_RESPONSE field,
     * and then two more UNKNOWN (-135) objects besides the UNKNOWN field.
     */
    public static final StatusCodeException unexpectedResult = new StatusCodeException(StatusCode.UNEXPECTED_RESPONSE);
    public static final StatusCodeException emptyResult = new StatusCodeException(StatusCode.UNEXPECTED_RESPONSE);
    public static final StatusCodeException unexpectedError = new StatusCodeException(StatusCode.UNEXPECTED_RESPONSE);
    public static final StatusCodeException unknownError = new StatusCodeException(StatusCode.UNKNOWN);
    /**
     * Carries SIGNUP_STATE_MISSING (-125), the same code as the SIGNUP_STATE_MISSING field, in a
     * separate object.
     */
    public static final StatusCodeException unknownStateError = new StatusCodeException(StatusCode.SIGNUP_STATE_MISSING);
    public static final StatusCodeException unknownStatus = new StatusCodeException(StatusCode.UNKNOWN);
    /**
     * These are the only fields for SIGNUP_CONFIRM_FAILED (-120) and SIGNUP_NAVIGATE_BACK_FAILED
     * (-123).
     */
    public static final StatusCodeException missingConfirmResponse = new StatusCodeException(StatusCode.SIGNUP_CONFIRM_FAILED);
    public static final StatusCodeException missingNavigateBackResponse = new StatusCodeException(StatusCode.SIGNUP_NAVIGATE_BACK_FAILED);
    /**
     * New objects carrying the codes of LOGIN_FAILED, NETWORK_ERROR, MSL_ERROR_207004 and
     * MSL_ERROR_207007 above.
     */
    public static final StatusCodeException loginError = new StatusCodeException(StatusCode.LOGIN_FAILED);
    public static final StatusCodeException networkError = new StatusCodeException(StatusCode.NETWORK_ERROR);
    public static final StatusCodeException mslSignError = new StatusCodeException(StatusCode.MSL_ERROR_207004);
    public static final StatusCodeException mslMasterTokenError = new StatusCodeException(StatusCode.MSL_ERROR_207007);
    /**
     * Both wrap NGP_ACCESS_LIMITED (-49), and appUpdateRequired holds SDK_STALE_MANIFEST (-88);
     * these are the only fields with those codes.
     */
    public static final StatusCodeException errorStateAccountHold = new StatusCodeException(StatusCode.NGP_ACCESS_LIMITED);
    public static final StatusCodeException accountHoldResID = new StatusCodeException(StatusCode.NGP_ACCESS_LIMITED);
    public static final StatusCodeException appUpdateRequired = new StatusCodeException(StatusCode.SDK_STALE_MANIFEST);
    /**
     * From here down each field reuses the OK object itself, so each compares == to OK. OK must
     * stay declared above them, because a forward reference by simple name in a static initializer
     * does not compile.
     */
    public static final StatusCodeException statusCodeException = OK;
    public static final StatusCodeException SUCCESS = OK;
    public static final StatusCodeException STATUS_SUCCESS = OK;
    public static final StatusCodeException SUCCESS_STATUS = OK;
    public static final StatusCodeException success = OK;
    public static final StatusCodeException successStatus = OK;
    public static final StatusCodeException statusSuccess = OK;
    public static final StatusCodeException completed = OK;
    public static final StatusCodeException agentInitStatus = OK;
    public static final StatusCodeException statusWrapper = OK;
    public static final StatusCodeException status = OK;
    public static final StatusCodeException statusException = OK;
    /** The menu closes on the same status that an unavailable user agent gives. */
    public static final StatusCodeException CLOSE_MENU_STATUS = unavailable;
}
