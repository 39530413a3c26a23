/*
 * STAND-IN for Play Feature Delivery's SplitInstallRequest (com.google.android.play.core.splitinstall),
 * which is not served on Maven Central. This is a stand-in: a request for language splits.
 */
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class SplitInstallRequest {
    private final List<Locale> languages;

    private SplitInstallRequest(List<Locale> languages) {
        this.languages = Collections.unmodifiableList(new ArrayList<>(languages));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Locale> getLanguages() {
        return languages;
    }

    public static final class Builder {
        private final List<Locale> languages = new ArrayList<>();

        private Builder() {
        }

        public Builder addLanguage(Locale language) {
            languages.add(language);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(languages);
        }
    }
}
