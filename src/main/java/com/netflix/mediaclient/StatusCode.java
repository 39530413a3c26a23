/*
 * Holds the SDK's result codes as enum constants, each carrying a fixed int. isSucceeded and
 * isError read only the sign of that int. findByValue and its alias fromValue turn a raw int back
 * into a constant by scanning values(). Declaration order fixes each ordinal, and it does not
 * follow the numeric order of the codes.
 */
package com.netflix.mediaclient;

/**
 * Result codes of the SDK. Zero and positive values are successes, negative values errors;
 * the codes named after a server error number carry that number, negated. The error screen
 * treats -90..-119 as crypto/DRM failures (restart recommended) and CryptoErrorHandler throttles
 * the codes at ordinals 60..62 (the MSL key failures its mapError gives), so those codes sit there.
 */
public enum StatusCode {
    /**
     * Codes 0 to 3 are the only non-negative ones, so these four are the only constants
     * isSucceeded accepts; WEBSOCKET_TOKEN_BLOCKED(3) counts as a success.
     */
    OK(0),
    WEBSOCKET_TOKEN_OK(1),
    WEBSOCKET_TOKEN_PENDING(2),
    WEBSOCKET_TOKEN_BLOCKED(3),
    ACCOUNT_NOT_FOUND(-1),
    ACTIVITY_FINISHING(-2),
    AGENT_NOT_READY(-3),
    AGENT_UNAVAILABLE(-4),
    ALREADY_SIGNED_IN(-5),
    APPBOOT_RETRY_EXCEEDED(-6),
    CONNECTION_FAILED(-7),
    /**
     * These seven codes, -90 to -96, fall in the -90..-119 band together with -97 to -99 and the
     * two WIDEVINE codes, -110 and -111.
     */
    CRYPTO_INIT_FAILED(-90),
    CRYPTO_SCHEME_UNSUPPORTED(-91),
    CRYPTO_SESSION_SCHEME_UNSUPPORTED(-92),
    DRM_GENERIC_ERROR(-93),
    DRM_STATE_ERROR(-94),
    DRM_STATE_FAILED(-95),
    DRM_UNSUPPORTED_SCHEME(-96),
    E1(-15),
    EMAIL_UNAVAILABLE(-16),
    ESN_INIT_FAILED(-17),
    ESN_MIGRATION_NO_NETWORK(-18),
    GAMER_TOKEN_MISSING(-19),
    GAME_CLIENT_NRTS_SCHEMA_MISMATCH(-20),
    GENERIC_FAILURE(-21),
    HANDLE_ALERT_200(-200),
    HANDLE_ALERT_201(-201),
    HANDLE_ALERT_202(-202),
    INCORRECT_PASSWORD(-22),
    INTERNAL_ERROR(-23),
    INVALID_PASSWORD(-24),
    INVALID_PROFILE(-25),
    LIMIT_ERROR(-27),
    LOCK_FAILED(-28),
    LOGIN_ACCOUNT_ERROR_2(-29),
    LOGIN_ACCOUNT_ERROR_3(-30),
    LOGIN_EMAIL_FORMAT_ERROR(-31),
    LOGIN_EMAIL_LENGTH_ERROR(-32),
    LOGIN_FAILED(-33),
    LOGIN_INVALID_PASSWORD(-34),
    LOGIN_PASSWORD_FORMAT_ERROR(-35),
    LOGIN_PASSWORD_LENGTH_ERROR(-36),
    LOGIN_PHONE_NUMBER_ERROR_2(-37),
    LOGIN_USER_NOT_FOUND(-38),
    MATURITY_RATING_ERROR(-39),
    MEMBERSHIP_CHANGED(-40),
    MSL_CLIENT_INIT_FAILED(-41),
    MSL_ERROR_204042(-204042),
    MSL_ERROR_207004(-207004),
    MSL_ERROR_207007(-207007),
    N0(-42),
    NETWORK_ERROR(-43),
    NETWORK_UNAVAILABLE(-44),
    NFG_MDX_ERR_NETWORK(-45),
    NGP_ACCESS_DENIED(-46),
    NGP_ACCESS_ERROR(-47),
    NGP_ACCESS_EXPIRED(-48),
    NGP_ACCESS_LIMITED(-49),
    NGP_OFFLINE_TOKEN_EXPIRED(-50),
    NOT_REACHABLE(-51),
    /**
     * Sixty constants come before this one, so these three take ordinals 60, 61 and 62; adding,
     * removing or moving any constant above shifts them.
     */
    KEY_REQUEST_FAILED(-97),
    PROVIDE_KEY_RESPONSE_FAILED(-98),
    RESTORE_KEY_FAILED(-99),
    NO_CONNECTION(-52),
    NO_CONNECTIVITY(-53),
    NO_SLOTS_AVAILABLE(-54),
    NO_STATUS_CODE(-55),
    NRTS_INVALID_PAYLOAD(-56),
    NRTS_UNKNOWN_OPERATION(-57),
    OAUTH2_WEBVIEW_LOAD_ERROR(-58),
    OAUTH2_WEBVIEW_UNEXPECTED_RESULT(-59),
    PARSE_ERROR(-60),
    PARSING_ERROR_C(-61),
    PARSING_ERROR_E(-62),
    PARSING_ERROR_F(-63),
    PARSING_ERROR_G(-64),
    PARSING_ERROR_H(-65),
    PARSING_ERROR_K(-66),
    PARSING_ERROR_L(-67),
    PHONE_ACCOUNT_NOT_FOUND(-68),
    PIN_MISMATCH(-69),
    PLAY_SERVICES_UNAVAILABLE(-70),
    PLAY_SERVICES_UPDATING(-71),
    PROFILE_MISSING_DATA(-72),
    PROFILE_NOT_FOUND(-73),
    RECAPTCHA_API_NOT_AVAILABLE(-75),
    RECAPTCHA_EXECUTE_FAILED(-76),
    RECAPTCHA_INIT_FAILED(-77),
    RECAPTCHA_SITE_KEY_MISSING(-78),
    RECAPTCHA_TIMEOUT(-79),
    RECAPTCHA_UPDATE_REQUIRED(-80),
    REQUEST_FAILED(-81),
    SDK_GAME_NO_LONGER_AVAILABLE(-83),
    SDK_INIT_FAILED(-84),
    SDK_MAX_DEVICE_TOKENS_REACHED(-85),
    SDK_MAX_LOGIN_TOKENS_REACHED(-86),
    SDK_NO_NETWORK(-87),
    SDK_STALE_MANIFEST(-88),
    SERVER_ERROR(-89),
    SIGNUP_CONFIRM_FAILED(-120),
    SIGNUP_FAILED(-121),
    SIGNUP_LIMIT_REACHED(-122),
    SIGNUP_NAVIGATE_BACK_FAILED(-123),
    SIGNUP_REQUIRED(-124),
    SIGNUP_STATE_MISSING(-125),
    SILENT_ERROR(-126),
    SOCKET_TIMEOUT(-127),
    SSO_TOKEN_EXPIRED(-128),
    SSO_TOKEN_INVALID(-129),
    SSO_TOKEN_NOT_FOUND(-130),
    TOKENS_EXCEEDED(-131),
    TOKEN_EXPIRED(-132),
    TOKEN_RENEWAL_FAILED(-133),
    UNEXPECTED_RESPONSE(-134),
    UNKNOWN(-135),
    UNKNOWN_HOST(-136),
    USER_AGENT_NOT_READY(-137),
    USER_NOT_FOUND(-138),
    USER_NOT_SIGNED_IN(-139),
    WIDEVINE_NOT_SUPPORTED(-110),
    WIDEVINE_PLUGIN_BAD_STATE(-111);

    /**
     * Public and final, so reading code and calling getValue() give the same number.
     */
    public final int code;

    StatusCode(int code) {
        this.code = code;
    }

    public int getValue() {
        return code;
    }

    public boolean isSucceeded() {
        return code >= 0;
    }

    public boolean isError() {
        return code < 0;
    }

    /**
     * A linear scan over a fresh values() array. With the codes as listed no two constants share a
     * value, so the match found is the only one. An int that no constant holds, such as -26 or 4,
     * returns null.
     */
    public static StatusCode findByValue(int value) {
        for (StatusCode statusCode : values()) {
            if (statusCode.code == value) {
                return statusCode;
            }
        }
        return null;
    }

    /**
     * Gives the same result as findByValue, including null for an unknown code.
     */
    public static StatusCode fromValue(int value) {
        return findByValue(value);
    }
}
