package com.netflix.mediaclient.util.l10n;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.netflix.mediaclient.service.user.LanguageSettings;
import com.netflix.mediaclient.service.user.LocaleManager;

import java.util.Locale;

/**
 * Locale utility methods.
 */
public abstract class LocaleUtils {

    /**
     * Returns true if the locale is a RTL language.
     * 
     * @param locale
     *            Locale to check
     * @return true if it is a RTL language
     */
    public static boolean isRtl(Locale locale) {
        final int dir = TextUtils.getLayoutDirectionFromLocale(locale);
        return dir == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlContext(Context context) {
        return isRtl(createLocalizedContext(context).getResources().getConfiguration().getLocales().get(0));
    }

    @SuppressWarnings("deprecation")
    public static Configuration withLocale(Configuration config, Locale locale) {
        // Leave Configuration intact if it already has locales
        if (!config.getLocales().isEmpty()) {
            return config;
        }

        if (locale != null) {
            config.locale = locale;
        }
        return config;
    }

    public static Context createLocalizedContext(Context context) {
        LocaleManager languageSettings = LanguageSettings.getLocaleManager(context);
        final Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(languageSettings.getCurrentLocale().locale);
        return context.createConfigurationContext(config);
    }

}
