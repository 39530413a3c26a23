/*
 * Immutable value holding six per-area sampling percentages for QoE tracking, with field-by-field
 * equals, hashCode and toString. The constructor stores each int as given with no range check, so
 * a value such as 150 or -1 is kept. The equals and hashCode methods read the same six fields in
 * declaration order.
 */
package com.netflix.nfgsdk.internal.qoe.api;

import com.netflix.games.player.access.HashCombiner;
import com.netflix.games.progression.achievements.uiInfra.api.models.ToStringHelperWithSuffix;

public final class QoeClConfiguration {
    public final int batteryTrackingSamplePercentage;
    public final int cpuTrackingSamplePercentage;
    public final int fpsPerfTrackingSamplePercentage;
    public final int memoryTrackingSamplePercentage;
    public final int navigationLevelTrackingSamplePercentage;
    public final int networkPerfTrackingSamplePercentage;

    public QoeClConfiguration(int batteryTrackingSamplePercentage, int cpuTrackingSamplePercentage, int fpsPerfTrackingSamplePercentage, int memoryTrackingSamplePercentage, int navigationLevelTrackingSamplePercentage, int networkPerfTrackingSamplePercentage) {
        this.batteryTrackingSamplePercentage = batteryTrackingSamplePercentage;
        this.cpuTrackingSamplePercentage = cpuTrackingSamplePercentage;
        this.fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage;
        this.memoryTrackingSamplePercentage = memoryTrackingSamplePercentage;
        this.navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage;
        this.networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the battery value times 31; Integer.hashCode of an int is the int
        // itself, so battery 10 gives 310.
        int result = Integer.hashCode(this.batteryTrackingSamplePercentage) * 31;
        // The middle four fields go through HashCombiner.combine in declaration order, each call
        // taking the field, the previous result and 31.
        int result2 = HashCombiner.combine(this.cpuTrackingSamplePercentage, result, 31);
        int result3 = HashCombiner.combine(this.fpsPerfTrackingSamplePercentage, result2, 31);
        int result4 = HashCombiner.combine(this.memoryTrackingSamplePercentage, result3, 31);
        int result5 = HashCombiner.combine(this.navigationLevelTrackingSamplePercentage, result4, 31);
        // The last field is added with no further multiply: a combined result R and network 5 give
        // R + 5, and int overflow wraps silently.
        return Integer.hashCode(this.networkPerfTrackingSamplePercentage) + result5;
    }

    @Override
    public final String toString() {
        // Builds text like QoeClConfiguration(batteryTrackingSamplePercentage=10,
        // cpuTrackingSamplePercentage=20, and so on in declaration order; the last value and ')'
        // go to appendAndClose, which returns the string.
        StringBuilder sb = new StringBuilder("QoeClConfiguration(batteryTrackingSamplePercentage=");
        sb.append(this.batteryTrackingSamplePercentage);
        sb.append(", cpuTrackingSamplePercentage=");
        sb.append(this.cpuTrackingSamplePercentage);
        sb.append(", fpsPerfTrackingSamplePercentage=");
        sb.append(this.fpsPerfTrackingSamplePercentage);
        sb.append(", memoryTrackingSamplePercentage=");
        sb.append(this.memoryTrackingSamplePercentage);
        sb.append(", navigationLevelTrackingSamplePercentage=");
        sb.append(this.navigationLevelTrackingSamplePercentage);
        sb.append(", networkPerfTrackingSamplePercentage=");
        return ToStringHelperWithSuffix.appendAndClose(sb, this.networkPerfTrackingSamplePercentage, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test is also false for null, so equals(null) returns false.
        if (!(other instanceof QoeClConfiguration)) {
            return false;
        }
        QoeClConfiguration config = (QoeClConfiguration) other;
        // Fields are compared in declaration order and the first mismatch returns false; they are
        // plain ints, so != is exact.
        if (this.batteryTrackingSamplePercentage != config.batteryTrackingSamplePercentage) {
            return false;
        }
        if (this.cpuTrackingSamplePercentage != config.cpuTrackingSamplePercentage) {
            return false;
        }
        if (this.fpsPerfTrackingSamplePercentage != config.fpsPerfTrackingSamplePercentage) {
            return false;
        }
        if (this.memoryTrackingSamplePercentage != config.memoryTrackingSamplePercentage) {
            return false;
        }
        if (this.navigationLevelTrackingSamplePercentage != config.navigationLevelTrackingSamplePercentage) {
            return false;
        }
        if (this.networkPerfTrackingSamplePercentage != config.networkPerfTrackingSamplePercentage) {
            return false;
        }
        return true;
    }

}
