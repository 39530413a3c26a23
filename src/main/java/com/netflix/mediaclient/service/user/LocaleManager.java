/*
 * Picks the app's UI locale. It keeps a fixed, ordered list of supported locales, matches
 * requested locale tags against that list, and records the result in preferences and in the Logger
 * context. The static block fills the string table through initStrings before any instance exists.
 * Each construction then builds the candidate list, reads the saved locale and the
 * excluded-language set, and applies the saved or device locale when that set is present.
 * currentLocale and savedLocale are static, so every instance reads and overwrites the same
 * values. getCurrentLocale answers from that shared state, and requestLanguageSplits asks Play
 * Core to install the languages that findMatchingLocale matches.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.games.progression.stats.LogHelper;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

public final class LocaleManager {
    /**
     * Shared by all instances. applyLocale sets it, and getCurrentLocale returns it before any
     * saved or stored value.
     */
    public static UserLocale currentLocale;
    /**
     * Locale read from preferences under localePrefKey. The constructor sets it, or
     * getCurrentLocale sets it lazily, and the constructor clears it when its language is
     * excluded.
     */
    public static UserLocale savedLocale;

    /**
     * These statics and all those below are filled by initStrings. They hold log text, preference
     * keys, and the codes and display names that getSupportedLocales turns into candidates.
     */
    static String TAG;
    static String initTag;
    static String deviceLocalePrefix;
    static String deviceLocaleFormat;
    static String localePrefKey;
    static String languageOverridePrefKey;
    static String countryOverridePrefKey;
    static String overrideLocaleFormat;

    static String setLocaleFormat;
    static String emptyLocaleTagMessage;
    static String unsupportedLocalePrefix;
    static String fallbackSeparator;
    static String sameLocalePrefix;
    static String localeChangePrefix;
    static String localeChangeSeparator;

    static String cachedLocaleMessage;
    static String savedLocaleMessage;
    static String lookupStoredLocaleMessage;
    static String storedLocalePrefix;
    static String storedLocaleFoundMessage;
    static String systemLocaleMessage;

    static String parsedLocalePrefix;
    static String noLocalesMessage;
    static String requestedLocalePrefix;
    static String indexSeparator;
    static String candidateLocalePrefix;
    static String matchingLocalePrefix;
    static String exactMatchPrefix;
    static String bestMatchPrefix;

    static String languageSeparator;
    static String installSuccessPrefix;
    static String sessionIdSeparator;
    static String installFailureFormat;
    static String installRequestErrorFormat;

    static String englishName;
    static String usEnglishName;
    static String ukEnglishName;
    static String englishRegion1;
    static String englishRegionName1;
    static String englishRegion2;
    static String englishRegionName2;
    static String englishRegion3;
    static String englishRegionName3;
    static String englishRegion4;
    static String englishRegionName4;
    static String frenchName;
    static String canadianFrenchName;
    static String firstRegionalLanguageCode;
    static String firstRegionalLanguageName;
    static String firstRegionalRegion1;
    static String firstRegionalRegionName1;
    static String firstRegionalRegion2;
    static String firstRegionalRegionName2;
    static String secondRegionalLanguageCode;
    static String secondRegionalLanguageName;
    static String secondRegionalRegion1;
    static String secondRegionalRegionName1;
    static String secondRegionalRegion2;
    static String secondRegionalRegionName2;
    static String simplifiedChineseName;
    static String traditionalChineseName;
    static String simplifiedChineseRegion1;
    static String simplifiedChineseRegion2;
    static String traditionalChineseRegion1;
    static String traditionalChineseRegion2;
    static String traditionalChineseRegion3;
    static String germanName;
    static String japaneseName;
    static String italianName;
    static String koreanName;
    static String otherLanguageCode1;
    static String otherLanguageName1;
    static String otherLanguageCode2;
    static String otherLanguageName2;
    static String otherLanguageCode3;
    static String otherLanguageName3;
    static String otherLanguageCode4;
    static String otherLanguageName4;
    static String otherLanguageCode5;
    static String otherLanguageName5;
    static String otherLanguageCode6;
    static String otherLanguageName6;
    static String otherLanguageCode7;
    static String otherLanguageName7;
    static String otherLanguageCode8;
    static String otherLanguageName8;
    static String otherLanguageCode9;
    static String otherLanguageName9;
    static String otherLanguageCode10;
    static String otherLanguageName10;
    static String otherLanguageCode11;
    static String otherLanguageName11;
    static String otherLanguageCode12;
    static String otherLanguageName12;
    static String otherLanguageCode13;
    static String otherLanguageName13;
    static String otherLanguageCode14;
    static String otherLanguageName14;
    static String otherLanguageCode15;
    static String otherLanguageName15;
    static String otherLanguageCode16;
    static String otherLanguageName16;
    static String otherLanguageCode17;
    static String otherLanguageName17;
    static String otherLanguageCode18;
    static String otherLanguageName18;
    static String otherLanguageCode19;
    static String otherLanguageName19;
    static String otherLanguageCode20;
    static String otherLanguageName20;
    static String otherLanguageCode21;
    static String otherLanguageName21;
    static String otherLanguageCode22;
    static String otherLanguageName22;

    /**
     * Raw tag last passed to applyLocale, with a null or blank tag stored as the empty string. It
     * is kept even when the locale actually chosen is the English fallback.
     */
    public String currentLocaleCode;
    /**
     * Reassigned to the bare English entry on every getSupportedLocales call. applyLocale falls
     * back to it when no candidate matches, and it keeps this value even when English is excluded
     * and removed from the list.
     */
    public UserLocale englishLocale;
    /**
     * Language codes whose candidates getSupportedLocales removes. Empty until the constructor
     * loads a stored set.
     */
    public Set excludedLocales = Collections.emptySet();
    // Built after excludedLocales, which the list construction reads.
    public ArrayList localeCandidates = getSupportedLocales();
    /**
     * Language of the JVM default locale, used for the DeviceLocale logging context, with English
     * substituted when it is null.
     */
    public String defaultLanguage;
    public final Context context;

    static {
        // Runs once on class load, so the codes and names exist before the field initializer calls
        // getSupportedLocales.
        initStrings(false);
    }

    /**
     * By the time the body runs, the field initializers have already built localeCandidates with
     * no exclusions. The body logs the device locale, records the default language, and loads the
     * saved locale. Only when an excluded-language set is stored does it rebuild the candidates
     * and apply a locale.
     */
    public LocaleManager(Context desiredContext) {
        Locale locale = Locale.getDefault();
        defaultLanguage = new UserLocale(locale.getLanguage(), locale.getCountry(), locale.getDisplayLanguage()).getLanguage();
        this.context = desiredContext;
        // Locale from the app resources' configuration, which can differ from Locale.getDefault().
        // It is used only to build the tag applied when nothing is saved.
        Locale deviceLocale = desiredContext.getApplicationContext().getResources().getConfiguration().locale;
        String log = deviceLocalePrefix + deviceLocale;
        Log.d(initTag, log);
        String deviceLocaleString;
        if (deviceLocale == null) {
            deviceLocaleString = null;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(deviceLocale.getLanguage());
            if (deviceLocale.getCountry() != null && !"".equals(deviceLocale.getCountry().trim())) {
                builder.append("");
                builder.append(deviceLocale.getCountry());
            }
            deviceLocaleString = builder.toString();
        }
        Log.df(TAG, deviceLocaleFormat, deviceLocaleString);
        Locale locale2 = Locale.getDefault();
        defaultLanguage = new UserLocale(locale2.getLanguage(), locale2.getCountry(), locale2.getDisplayLanguage()).getLanguage();
        // Guard so the DeviceLocale context never receives a null language.
        if (defaultLanguage == null) {
            defaultLanguage = Locale.ENGLISH.getLanguage();
        }
        Logger.INSTANCE.addContext(new DeviceLocale(defaultLanguage));
        // readLocaleSetting returns null for a blank key, in which case savedLocale stays as it
        // was.
        String storedTag = readLocaleSetting(desiredContext, localePrefKey);
        if (storedTag != null) {
            savedLocale = new UserLocale(storedTag);
        }
        // When no set comes back, the rest is skipped: no exclusions, no applyLocale call, and
        // currentLocale keeps whatever an earlier instance set.
        Set excludedLanguages = PrefsUtils.getStringSet2(desiredContext);
        if (excludedLanguages != null) {
            this.excludedLocales = excludedLanguages;
            PrefsUtils.putStringSet(desiredContext, excludedLanguages);
            // Rebuilt here because the field initializer ran while excludedLocales was still
            // empty. The new list drops the excluded languages.
            this.localeCandidates = getSupportedLocales();
            // A saved locale in an excluded language is discarded, so the device tag is applied
            // instead.
            if (savedLocale != null && excludedLanguages.contains(savedLocale.getLanguage())) {
                savedLocale = null;
            }
            // The saved fullName takes priority over the device tag. Either way applyLocale
            // persists the result, so the next construction reads it back as savedLocale.
            applyLocale(savedLocale != null ? savedLocale.fullName : deviceLocaleString);
        }
    }

    /** The language codes are hidden strings; a blank code names no locale and is left out. */
    private static void addLocale(ArrayList<UserLocale> locales, String language, String country, String name) {
        if (language != null && !language.trim().isEmpty()) {
            locales.add(new UserLocale(language, country, name));
        }
    }

    /**
     * Order matters. When there is no exact match, findMatchingLocale returns the first
     * same-language candidate, so the bare language entry placed before its regional variants acts
     * as that language's fallback. For example, an English tag with a country not in the list
     * resolves to englishLocale, the first English entry, provided UserLocale.isSameLanguage
     * treats the two as one language. Each call also reassigns englishLocale.
     */
    public final ArrayList<UserLocale> getSupportedLocales() {
        Locale english = Locale.ENGLISH;
        englishLocale = new UserLocale(english.getLanguage(), null, englishName);
        ArrayList<UserLocale> locales = new ArrayList<>();
        locales.add(englishLocale);
        Locale us = Locale.US;
        locales.add(new UserLocale(us.getLanguage(), us.getCountry(), usEnglishName));
        Locale uk = Locale.UK;
        locales.add(new UserLocale(uk.getLanguage(), uk.getCountry(), ukEnglishName));
        locales.add(new UserLocale(english.getLanguage(), englishRegion1, englishRegionName1));
        locales.add(new UserLocale(english.getLanguage(), englishRegion2, englishRegionName2));
        locales.add(new UserLocale(english.getLanguage(), englishRegion3, englishRegionName3));
        locales.add(new UserLocale(english.getLanguage(), englishRegion4, englishRegionName4));
        Locale french = Locale.FRENCH;
        locales.add(new UserLocale(french.getLanguage(), null, frenchName));
        locales.add(new UserLocale(french.getLanguage(), Locale.CANADA.getCountry(), canadianFrenchName));
        // addLocale skips these when their code is blank, so the final list length depends on the
        // string table.
        addLocale(locales, firstRegionalLanguageCode, null, firstRegionalLanguageName);
        addLocale(locales, firstRegionalLanguageCode, firstRegionalRegion1, firstRegionalRegionName1);
        addLocale(locales, firstRegionalLanguageCode, firstRegionalRegion2, firstRegionalRegionName2);
        addLocale(locales, secondRegionalLanguageCode, null, secondRegionalLanguageName);
        addLocale(locales, secondRegionalLanguageCode, secondRegionalRegion1, secondRegionalRegionName1);
        addLocale(locales, secondRegionalLanguageCode, secondRegionalRegion2, secondRegionalRegionName2);
        locales.add(new UserLocale(Locale.CHINESE.getLanguage(), null, simplifiedChineseName));
        Locale simplifiedChinese = Locale.SIMPLIFIED_CHINESE;
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), simplifiedChinese.getCountry(), simplifiedChineseName));
        Locale traditionalChinese = Locale.TRADITIONAL_CHINESE;
        locales.add(new UserLocale(traditionalChinese.getLanguage(), traditionalChinese.getCountry(), traditionalChineseName));
        // The regional Chinese entries reuse the simplified or traditional display names, so
        // several candidates share one name and differ only by country.
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), simplifiedChineseRegion1, simplifiedChineseName));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), traditionalChineseRegion1, traditionalChineseName));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), traditionalChineseRegion2, traditionalChineseName));
        locales.add(new UserLocale(simplifiedChinese.getLanguage(), simplifiedChineseRegion2, simplifiedChineseName));
        locales.add(new UserLocale(traditionalChinese.getLanguage(), traditionalChineseRegion3, traditionalChineseName));
        addLocale(locales, otherLanguageCode1, null, otherLanguageName1);
        addLocale(locales, otherLanguageCode2, null, otherLanguageName2);
        addLocale(locales, otherLanguageCode3, null, otherLanguageName3);
        addLocale(locales, otherLanguageCode4, null, otherLanguageName4);
        addLocale(locales, otherLanguageCode5, null, otherLanguageName5);
        locales.add(new UserLocale(Locale.GERMAN.getLanguage(), null, germanName));
        locales.add(new UserLocale(Locale.JAPAN.getLanguage(), null, japaneseName));
        locales.add(new UserLocale(Locale.ITALY.getLanguage(), null, italianName));
        addLocale(locales, otherLanguageCode6, null, otherLanguageName6);
        locales.add(new UserLocale(Locale.KOREAN.getLanguage(), null, koreanName));
        addLocale(locales, otherLanguageCode7, null, otherLanguageName7);
        addLocale(locales, otherLanguageCode8, null, otherLanguageName8);
        addLocale(locales, otherLanguageCode9, null, otherLanguageName9);
        addLocale(locales, otherLanguageCode10, null, otherLanguageName10);
        addLocale(locales, otherLanguageCode11, null, otherLanguageName11);
        addLocale(locales, otherLanguageCode12, null, otherLanguageName12);
        addLocale(locales, otherLanguageCode13, null, otherLanguageName13);
        addLocale(locales, otherLanguageCode14, null, otherLanguageName14);
        addLocale(locales, otherLanguageCode15, null, otherLanguageName15);
        addLocale(locales, otherLanguageCode16, null, otherLanguageName16);
        addLocale(locales, otherLanguageCode17, null, otherLanguageName17);
        addLocale(locales, otherLanguageCode18, null, otherLanguageName18);
        addLocale(locales, otherLanguageCode19, null, otherLanguageName19);
        addLocale(locales, otherLanguageCode20, null, otherLanguageName20);
        addLocale(locales, otherLanguageCode21, null, otherLanguageName21);
        addLocale(locales, otherLanguageCode22, null, otherLanguageName22);
        // Filtering is by language alone, so an excluded code removes every regional variant of
        // that language. The list is rebuilt rather than edited when the exclusions change.
        locales.removeIf(candidate -> excludedLocales.contains(candidate.getLanguage()));
        return locales;
    }

    /**
     * Maps a tag to a supported locale and makes it the shared currentLocale. It then saves the
     * locale's fullName under localePrefKey and puts its language into the UiLocale logging
     * context.
     */
    public final void applyLocale(String tag) {
        UserLocale locale;
        Log.df(TAG, setLocaleFormat, tag);

        if (tag == null || "".equals(tag.trim())) {
            Log.e(TAG, emptyLocaleTagMessage);
            // A blank tag becomes the empty string, so currentLocaleCode is never null.
            // findMatchingLocale then finds no tokens and returns null, which leads to the English
            // fallback below.
            tag = "";
        }
        currentLocaleCode = tag;
        locale = findMatchingLocale(tag);
        // Unmatched tags, including languages removed by the exclusions, resolve to englishLocale.
        if (locale == null) {
            String s = unsupportedLocalePrefix + tag + fallbackSeparator + englishLocale;
            Log.w(TAG, s);
            locale = englishLocale;
        }
        // Only the log line differs between the two branches; currentLocale is reassigned and
        // saved in both cases.
        if (currentLocale != null && currentLocale.equals(locale)) {
            if (Log.isLoggable) {
                LogHelper.appendAndLog(new StringBuilder(sameLocalePrefix), currentLocale.fullName, TAG);
            }
        } else if (Log.isLoggable) {
            Log.d(TAG, localeChangePrefix + currentLocale + localeChangeSeparator + locale);
        }
        currentLocale = locale;
        if (locale != null) {
            // Storing fullName lets the next constructor or getCurrentLocale rebuild the locale
            // through new UserLocale(String).
            PrefsUtils.putString(context, localePrefKey, locale.fullName);
            Logger.INSTANCE.addContext(new UiLocale(locale.getLanguage()));
        } else {
            PrefsUtils.remove(context, localePrefKey);
        }
    }

    // A locale setting whose hidden name is blank would read the one value kept under the blank
    // name (the service URL): it holds no locale.
    private static String readLocaleSetting(Context context, String key) {
        return StringUtils2.isBlank(key) ? null : PrefsUtils.getString2(context, key, null);
    }

    /**
     * Lookup order is currentLocale, then savedLocale, then the stored preference, then the system
     * default. Only the stored-preference branch caches its result, in savedLocale, so a
     * system-default answer is recomputed on every call.
     */
    public final UserLocale getCurrentLocale() {
        Context appContext = context;
        UserLocale localeToReturn = currentLocale;
        if (localeToReturn != null) {
            Log.d(TAG, cachedLocaleMessage);
        } else if (savedLocale != null) {
            Log.d(TAG, savedLocaleMessage);
            localeToReturn = savedLocale;
        } else {
            Log.d(TAG, lookupStoredLocaleMessage);
            String storedLocale = readLocaleSetting(appContext, localePrefKey);
            if (Log.isLoggable) {
                HeadlessLogger.logValue(storedLocalePrefix, storedLocale, TAG);
            }
            if (storedLocale != null) {
                Log.d(TAG, storedLocaleFoundMessage);
                localeToReturn = new UserLocale(storedLocale);
                savedLocale = localeToReturn;
            } else {
                Log.d(TAG, systemLocaleMessage);
                Locale systemLocale = Locale.getDefault();
                localeToReturn = new UserLocale(systemLocale.getLanguage(), systemLocale.getCountry(), systemLocale.getDisplayLanguage());
            }
        }
        // When DeviceUtil.tabletFlag is false, a language and country override pair replaces
        // whatever was found above, even an applied currentLocale. The override is ignored if
        // either value is blank, and it is never cached or saved.
        if (!DeviceUtil.tabletFlag) {
            String overrideLanguage = readLocaleSetting(context, languageOverridePrefKey);
            String overrideCountry = readLocaleSetting(context, countryOverridePrefKey);
            if (!StringUtils2.isBlank(overrideCountry) && !StringUtils2.isBlank(overrideLanguage)) {
                Log.df(TAG, overrideLocaleFormat, overrideLanguage, overrideCountry);
                // The display name is empty because only the two codes are stored for the
                // override.
                localeToReturn = new UserLocale(overrideLanguage, overrideCountry, "");
            }
        }
        return localeToReturn;
    }

    /**
     * Requested locales are tried in tag order against the candidates in list order. An exact
     * equals match returns at once, even when it belongs to a later requested locale. Otherwise
     * the result is the first same-language candidate met, taken from the earliest requested
     * locale that has one. For example, with requested [A, B], if A only shares a language with
     * candidate 3 and B equals candidate 7, candidate 7 is returned. A null tag makes the
     * StringTokenizer constructor throw.
     */
    public final UserLocale findMatchingLocale(String tag) {
        UserLocale[] parsedLocales;
        StringTokenizer tokenizer = new StringTokenizer(tag, "");
        // An empty tag yields no tokens and ends below with a null result.
        if (tokenizer.countTokens() < 1) {
            parsedLocales = new UserLocale[0];
        } else {
            parsedLocales = new UserLocale[tokenizer.countTokens()];
            int i2 = 0;
            while (tokenizer.hasMoreTokens()) {
                UserLocale userLocale = new UserLocale(tokenizer.nextToken());
                // This log numbers parsed entries from 1, while the loops below log 0-based
                // indices.
                int i3 = i2 + 1;
                parsedLocales[i2] = userLocale;
                if (Log.isLoggable) {
                    String s = parsedLocalePrefix + i3 + "" + userLocale;
                    Log.d(TAG, s);
                }
                i2 = i3;
            }
        }
        if (parsedLocales.length < 1) {
            Log.w(TAG, noLocalesMessage);
            return null;
        }
        UserLocale fallback = null;
        for (int i = 0; i < parsedLocales.length; i++) {
            if (Log.isLoggable) {
                Log.d(TAG, requestedLocalePrefix + i + indexSeparator + parsedLocales[i]);
            }
            for (int j = 0; j < localeCandidates.size(); j++) {
                UserLocale candidate = (UserLocale) localeCandidates.get(j);
                if (Log.isLoggable) {
                    Log.d(TAG, candidateLocalePrefix + j + indexSeparator + candidate);
                }
                // The null check guards the array slot. Either equals or isSameLanguage qualifies
                // a candidate, and equals is tested again to decide between returning it and
                // remembering it.
                if (parsedLocales[i] != null && (parsedLocales[i].equals(candidate) || parsedLocales[i].isSameLanguage(candidate))) {
                    if (Log.isLoggable) {
                        Log.d(TAG, matchingLocalePrefix + j + indexSeparator + candidate);
                    }
                    if (parsedLocales[i].equals(candidate)) {
                        if (Log.isLoggable) {
                            Log.d(TAG, exactMatchPrefix + j + indexSeparator + candidate);
                        }
                        return candidate;
                    }
                    // Keeping only the first fallback lets earlier requested locales and earlier
                    // candidates win.
                    if (fallback == null) {
                        fallback = candidate;
                    }
                }
            }
        }
        if (Log.isLoggable) {
            Log.d(TAG, bestMatchPrefix + fallback);
        }
        return fallback;
    }

    /**
     * Each tag goes through findMatchingLocale, so only supported, non-excluded locales reach the
     * install request, and only their language part is requested. Tags with no match are dropped.
     * The install runs asynchronously and its outcome is only logged.
     */
    public final void requestLanguageSplits(Set<String> languageTags) {
        // An empty set returns before Play Core is touched.
        if (languageTags.isEmpty()) {
            return;
        }
        try {
            // Two tags of the same language put the same code twice into this list.
            List<String> languages = languageTags.stream().map(this::findMatchingLocale).filter(Objects::nonNull).map(UserLocale::getLanguage)
                    .collect(Collectors.toList());
            SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
            // Locale.forLanguageTag turns each language code back into a Locale for the request
            // builder.
            languages.forEach(language -> builder.addLanguage(Locale.forLanguageTag(language)));
            String joinedLanguages = String.join(languageSeparator, languages);
            // startInstall returns a task. The success listener logs the session id with the
            // joined languages, the failure listener logs the error, and nothing here waits for
            // either.
            SplitInstallManagerFactory.create(context).startInstall(builder.build()).addOnSuccessListener(sessionId -> {
                String s = installSuccessPrefix + joinedLanguages + sessionIdSeparator + sessionId;
                Log.d(TAG, s);
            }).addOnFailureListener(error -> Log.ef(TAG, installFailureFormat, error));
        } catch (Throwable e) {
            Log.ef(TAG, installRequestErrorFormat, e);
        }
    }

    // Decodes the obfuscated string table.
    public static void initStrings(boolean reinitialize) {
        // With reinitialize true, the method first runs itself with false and then repeats every
        // assignment, so the table is assigned twice in a row.
        if (reinitialize) {
            initStrings(false);
        }
        // Each field is independent, so assignment order has no meaning, but all fields must be
        // set before getSupportedLocales, readLocaleSetting or any log call reads them. The static
        // block ensures this for normal use. A later call changes the strings but does not rebuild
        // localeCandidates or englishLocale on existing instances.
        lookupStoredLocaleMessage = StringDecryptor.decrypt("");
        otherLanguageCode4 = StringDecryptor.decrypt("");
        secondRegionalRegion1 = StringDecryptor.decrypt("");
        requestedLocalePrefix = StringDecryptor.decrypt("");
        sameLocalePrefix = StringDecryptor.decrypt("");
        secondRegionalRegionName1 = StringDecryptor.decrypt("");
        storedLocalePrefix = StringDecryptor.decrypt("");
        otherLanguageCode22 = StringDecryptor.decrypt("");
        englishName = StringDecryptor.decrypt("");
        englishRegionName4 = StringDecryptor.decrypt("");
        exactMatchPrefix = StringDecryptor.decrypt("");
        localeChangePrefix = StringDecryptor.decrypt("");
        otherLanguageName8 = StringDecryptor.decrypt("");
        otherLanguageCode10 = StringDecryptor.decrypt("");
        otherLanguageCode20 = StringDecryptor.decrypt("");
        englishRegionName2 = StringDecryptor.decrypt("");
        englishRegionName1 = StringDecryptor.decrypt("");
        otherLanguageCode9 = StringDecryptor.decrypt("");
        otherLanguageCode15 = StringDecryptor.decrypt("");
        frenchName = StringDecryptor.decrypt("");
        otherLanguageName21 = StringDecryptor.decrypt("");
        initTag = StringDecryptor.decrypt("");
        englishRegion1 = StringDecryptor.decrypt("");
        TAG = StringDecryptor.decrypt("");
        otherLanguageCode6 = StringDecryptor.decrypt("");
        countryOverridePrefKey = StringDecryptor.decrypt("");
        otherLanguageCode17 = StringDecryptor.decrypt("");
        deviceLocalePrefix = StringDecryptor.decrypt("");
        otherLanguageCode2 = StringDecryptor.decrypt("");
        otherLanguageName10 = StringDecryptor.decrypt("");
        koreanName = StringDecryptor.decrypt("");
        otherLanguageName2 = StringDecryptor.decrypt("");
        otherLanguageCode8 = StringDecryptor.decrypt("");
        otherLanguageCode5 = StringDecryptor.decrypt("");
        otherLanguageName17 = StringDecryptor.decrypt("");
        otherLanguageName18 = StringDecryptor.decrypt("");
        installRequestErrorFormat = StringDecryptor.decrypt("");
        otherLanguageCode19 = StringDecryptor.decrypt("");
        traditionalChineseName = StringDecryptor.decrypt("");
        otherLanguageName19 = StringDecryptor.decrypt("");
        otherLanguageCode18 = StringDecryptor.decrypt("");
        englishRegionName3 = StringDecryptor.decrypt("");
        otherLanguageCode3 = StringDecryptor.decrypt("");
        firstRegionalRegionName2 = StringDecryptor.decrypt("");
        installFailureFormat = StringDecryptor.decrypt("");
        simplifiedChineseName = StringDecryptor.decrypt("");
        italianName = StringDecryptor.decrypt("");
        setLocaleFormat = StringDecryptor.decrypt("");
        canadianFrenchName = StringDecryptor.decrypt("");
        firstRegionalLanguageName = StringDecryptor.decrypt("");
        traditionalChineseRegion1 = StringDecryptor.decrypt("");
        otherLanguageName1 = StringDecryptor.decrypt("");
        germanName = StringDecryptor.decrypt("");
        fallbackSeparator = StringDecryptor.decrypt("");
        savedLocaleMessage = StringDecryptor.decrypt("");
        secondRegionalRegion2 = StringDecryptor.decrypt("");
        otherLanguageName9 = StringDecryptor.decrypt("");
        japaneseName = StringDecryptor.decrypt("");
        secondRegionalRegionName2 = StringDecryptor.decrypt("");
        ukEnglishName = StringDecryptor.decrypt("");
        otherLanguageName20 = StringDecryptor.decrypt("");
        candidateLocalePrefix = StringDecryptor.decrypt("");
        localePrefKey = StringDecryptor.decrypt("");
        otherLanguageCode12 = StringDecryptor.decrypt("");
        systemLocaleMessage = StringDecryptor.decrypt("");
        otherLanguageName3 = StringDecryptor.decrypt("");
        secondRegionalLanguageCode = StringDecryptor.decrypt("");
        unsupportedLocalePrefix = StringDecryptor.decrypt("");
        languageSeparator = StringDecryptor.decrypt("");
        otherLanguageName14 = StringDecryptor.decrypt("");
        usEnglishName = StringDecryptor.decrypt("");
        otherLanguageCode13 = StringDecryptor.decrypt("");
        localeChangeSeparator = StringDecryptor.decrypt("");
        otherLanguageCode1 = StringDecryptor.decrypt("");
        parsedLocalePrefix = StringDecryptor.decrypt("");
        otherLanguageName4 = StringDecryptor.decrypt("");
        otherLanguageName12 = StringDecryptor.decrypt("");
        bestMatchPrefix = StringDecryptor.decrypt("");
        otherLanguageCode16 = StringDecryptor.decrypt("");
        englishRegion2 = StringDecryptor.decrypt("");
        firstRegionalRegion1 = StringDecryptor.decrypt("");
        otherLanguageName6 = StringDecryptor.decrypt("");
        emptyLocaleTagMessage = StringDecryptor.decrypt("");
        otherLanguageName15 = StringDecryptor.decrypt("");
        otherLanguageCode11 = StringDecryptor.decrypt("");
        deviceLocaleFormat = StringDecryptor.decrypt("");
        firstRegionalLanguageCode = StringDecryptor.decrypt("");
        matchingLocalePrefix = StringDecryptor.decrypt("");
        simplifiedChineseRegion1 = StringDecryptor.decrypt("");
        indexSeparator = StringDecryptor.decrypt("");
        noLocalesMessage = StringDecryptor.decrypt("");
        otherLanguageName13 = StringDecryptor.decrypt("");
        englishRegion4 = StringDecryptor.decrypt("");
        traditionalChineseRegion3 = StringDecryptor.decrypt("");
        firstRegionalRegionName1 = StringDecryptor.decrypt("");
        otherLanguageCode14 = StringDecryptor.decrypt("");
        sessionIdSeparator = StringDecryptor.decrypt("");
        otherLanguageName11 = StringDecryptor.decrypt("");
        overrideLocaleFormat = StringDecryptor.decrypt("");
        otherLanguageName16 = StringDecryptor.decrypt("");
        cachedLocaleMessage = StringDecryptor.decrypt("");
        otherLanguageName22 = StringDecryptor.decrypt("");
        installSuccessPrefix = StringDecryptor.decrypt("");
        languageOverridePrefKey = StringDecryptor.decrypt("");
        traditionalChineseRegion2 = StringDecryptor.decrypt("");
        secondRegionalLanguageName = StringDecryptor.decrypt("");
        storedLocaleFoundMessage = StringDecryptor.decrypt("");
        otherLanguageName7 = StringDecryptor.decrypt("");
        englishRegion3 = StringDecryptor.decrypt("");
        firstRegionalRegion2 = StringDecryptor.decrypt("");
        simplifiedChineseRegion2 = StringDecryptor.decrypt("");
        otherLanguageName5 = StringDecryptor.decrypt("");
        otherLanguageCode7 = StringDecryptor.decrypt("");
        otherLanguageCode21 = StringDecryptor.decrypt("");
    }
}
