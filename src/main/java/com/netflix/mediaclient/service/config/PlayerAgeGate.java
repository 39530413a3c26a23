/*
 * Holds a minimum and maximum age as an immutable value, built either from fixed defaults or from
 * a GraphQL AgeRange, with equality, hashing and text form all based on those two numbers.
 */
package com.netflix.mediaclient.service.config;

import com.netflix.games.player.profiles.ToStringHelper;
import com.netflix.nfgsdk.internal.graphql.data.AgeRange;

public final class PlayerAgeGate {
    public final int minAge;
    public final int maxAge;

    static {
        initStrings(false);
    }

    static String toStringPrefix;
    static String toStringSeparator;

    /**
     * Defaults of 18 and 125 apply only when no range is supplied.
     */
    public PlayerAgeGate() {
        this.minAge = 18;
        this.maxAge = 125;
    }

    @Override
    public final String toString() {
        // Joins the decoded prefix, minAge and the decoded separator, then passes maxAge and a
        // closing parenthesis to ToStringHelper.appendAndBuild.
        StringBuilder builder = new StringBuilder(toStringPrefix)
                .append(minAge)
                .append(toStringSeparator);
        return ToStringHelper.appendAndBuild(builder, maxAge, ')');
    }

    /**
     * A null range or a null bound yields 0 for that bound, so a range with minimum 13 and no
     * maximum gives minAge 13 and maxAge 0, unlike the no-argument defaults.
     */
    public PlayerAgeGate(AgeRange ageRange) {
        int minValue = 0;
        int maxValue = 0;

        if (ageRange != null) {
            Integer ageMin = ageRange.getMinimumAllowedAgeYears();
            if (ageMin != null) {
                minValue = ageMin.intValue();
            }
        }

        if (ageRange != null) {
            Integer ageMax = ageRange.getMaximumAllowedAgeYears();
            if (ageMax != null) {
                maxValue = ageMax.intValue();
            }
        }

        this.minAge = minValue;
        this.maxAge = maxValue;
    }

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }

        // Both text pieces come from SocialFlagFlow.decodeString and are used only by toString.
        toStringSeparator = SocialFlagFlow.decodeString("");
        toStringPrefix = SocialFlagFlow.decodeString("");
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof PlayerAgeGate)) {
            return false;
        }

        PlayerAgeGate other = (PlayerAgeGate) otherObj;
        // Compares only the two ages, so gates built by different constructors are equal when the
        // numbers match.
        int minResult = this.minAge;
        int otherMin = other.minAge;
        if (minResult != otherMin) {
            return false;
        }
        int maxResult = this.maxAge;
        int otherMax = other.maxAge;
        return maxResult == otherMax;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (18, 125) hashes to 18 * 31 + 125 = 683;
        // equal gates always hash alike.
        int minHash = Integer.hashCode(minAge) * 31;
        int maxHash = Integer.hashCode(maxAge);
        return maxHash + minHash;
    }
}
