package com.netflix.mediaclient.util.l10n;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.Log;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Class that represents the user locale.
 * <p>
 * A user locale always has a language. It may or may not have a country.
 */
public final class UserLocale {

    /**
     * The designated JSON field name for {@link #language}.
     */
    @SerializedName("language")
    private String language;

    /**
     * The designated JSON field name for {@link #languageDescription}.
     */
    @SerializedName("languageDescription")
    private String languageDescription;

    /**
     * The full name of the language.  It is lower case language followed by upper case country
     * (if country exists). UserLocale instances will be considered as the same if this field is
     * the same in the two instances.
     */
    public final String fullName;

    /**
     * The standard {@link Locale} that represents this UserLocale instance. It is effectively
     * constructed by calling {@link Locale#Locale(String, String)}.
     */
    public final Locale locale;

    /**
     * The country string, may be null.
     */
    public String country;

    static String localeLabel;

    static String tokenSeparator;

    static String unknownTokenPrefix;

    static String nullLocaleMessage;

    static String nullLocaleMessagePrefixA;

    static String logTag;

    static String invalidTokenCountMessage;

    static String toStringPrefix;

    static String languageDescriptionLabel;

    static String nullLocaleMessagePrefixB;

    static String fullNameLabel;

    static String countryLabel;

    static {
        initStrings(false);
    }

    /**
    * Constructs a {@code UserLocale} instance from a locale string.
    * <p>
    * The string shall contain 1, 2 or 3 tokens: [language], [language][country] or
    * [language][variant][country].
    *
    * @param localeString the locale string, must not be null, must lead to exactly 1, 2 or
    * 3 tokens after tokenized.
    */
    public UserLocale(String localeString)
    {
        if (localeString == null || "".equals(localeString.trim())) {
            throw new IllegalArgumentException(nullLocaleMessagePrefixA + nullLocaleMessage);
        }

        fullName = localeString.trim();
        StringTokenizer tokenizer = new StringTokenizer(fullName, "");
        if ((tokenizer.countTokens() < 1) || (tokenizer.countTokens() > 3)) {
            throw new IllegalArgumentException(invalidTokenCountMessage + fullName);
        }

        int totalTokenCount = tokenizer.countTokens();
        int tokenIndex = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (tokenIndex == 0) {
                /* In general, at least the first segmented token is the language token */
                language = token.toLowerCase();
            } else if (tokenIndex == 1) {
                /* In general, the second token is a country token
                 * Exception to this general rule -- total token=3 indicates the 2nd token
                 * is variant and part of the language code */
                if (totalTokenCount==3) {
                    /* Append the variant to the language code */
                    language = language + "" + token;
                } else { /* country token */
                    this.country = token.toUpperCase();
                }
            } else if ((tokenIndex == 2) && (totalTokenCount==3)) {
                /* Have a country token at the 3rd token if the 2nd token is a variant
                 * (i.e. if total token count = 3) */
                this.country = token.toUpperCase();
            } else {
                /* Fall through case - not handling */
                String logMessage = unknownTokenPrefix + tokenIndex + tokenSeparator + token;
                Log.warn(logTag, logMessage);
            }
            tokenIndex += 1;
        }

        if ((country == null) || ("".equals(country))) {
            locale = new Locale(language);
        } else {
            locale = new Locale(language, country);
        }
    }

    /**
     * Returns the language of this UserLocale.
     * @return the language of this UserLocale
     */
    public final String getLanguage()
    {
        return language;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof UserLocale))
            return false;

        UserLocale other = (UserLocale) obj;

        if (fullName == null) {
            if (other.fullName != null)
                return false;
        } else if (!fullName.equals(other.fullName))
            return false;

        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fullName == null) ? 0 : fullName.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        return toStringPrefix + language + languageDescriptionLabel + languageDescription +
                localeLabel + locale + fullNameLabel + fullName + countryLabel + country + "";
    }

    /**
     * Compares this user locale to another such locale for the same language; only comparing the
     * language in each.
     *
     * @return true if this locale and anotherLocale have the same language, false otherwise
     */
    public final boolean isSameLanguage(UserLocale anotherLocale)
    {
        if (anotherLocale == null)
            return false;

        if (language == null) {
            if (anotherLocale.language != null)
                return false;
        } else if (!language.equalsIgnoreCase(anotherLocale.language)) {
            return false;
        }
        return true;
    }

    /**
     * Constructs a {@code UserLocale} instance from specified language, country and language
     * description.
     *
     * <p>
     * Examples of valid input: ("en", "US", "English"), ("en", null, "English"),
     * ("en", "US", null).
     * <p>
     * Examples of invalid input: (null, null, "English").
     * </p>
     *
     * @param language the language, must not be null
     * @param country the country, may be null
     * @param languageDescription the language description, may be null
     */
    public UserLocale(String language, String country, String languageDescription)
    {
        if ((language == null) || ("".equals(language.trim()))) {
            throw new IllegalArgumentException(nullLocaleMessagePrefixB + nullLocaleMessage);
        }

        this.language = language.trim().toLowerCase();
        this.country = country;
        if (country != null) {
            this.country = country.trim().toUpperCase();
        }

        if (languageDescription != null) {
            this.languageDescription = languageDescription.trim();
        }

        StringBuilder sb = new StringBuilder(5);
        sb.append(this.language);
        if (this.country != null) {
            sb.append("");
            sb.append(this.country);
        }

        this.fullName = sb.toString();

        if ((this.country == null) || ("".equals(this.country))) {
            locale = new Locale(this.language);
        } else {
            locale = new Locale(this.language, this.country);
        }
    }

    public static void initStrings(boolean isLocalized)
    {
        if (isLocalized)
        {
            initStrings(false);
        }

        localeLabel = unscramble("");
        tokenSeparator = unscramble("");
        unknownTokenPrefix = unscramble("");
        nullLocaleMessage = unscramble("");
        nullLocaleMessagePrefixA = unscramble("");
        logTag = unscramble("");
        invalidTokenCountMessage = unscramble("");
        toStringPrefix = unscramble("");
        languageDescriptionLabel = unscramble("");
        nullLocaleMessagePrefixB = unscramble("");
        fullNameLabel = unscramble("");
        countryLabel = unscramble("");
    }

    public static char[] xorKey;
    private static final int MAX_KEY_LENGTH = 32767;

    public static String unscramble (String s)
    {
        if(xorKey == null)
        {
            xorKey = new char[MAX_KEY_LENGTH];
            char key = 3;
            for(int pos = 0; pos < MAX_KEY_LENGTH; ++pos)
            {
                key = (char)((key+(key^pos)+27) % 63);
                xorKey[pos] = key;
            }
        }
        char[] out = new char[s.length()];
        char[] in = s.toCharArray();
        for(int pos = 0; pos < s.length(); ++pos)
            out[pos] += (char)(in[pos] ^ xorKey[pos]);
        return new String(out);
    }
}
