/*
 * Holds four polling settings and gives them value semantics. equals and hashCode both read
 * exactly the four instance fields, so equal configs hash alike. toString builds a labelled dump
 * from static labels that are set up once when the class loads.
 */
package com.netflix.mediaclient.service.nrts.impl;

import com.netflix.games.player.access.HashCombiner;
import com.netflix.mediaclient.service.StringDecoder;
import com.netflix.games.progression.achievements.uiInfra.api.models.ToStringHelperWithSuffix;

public final class PollingConfig {
  static String verboseLabel;
  static String cachedLabel;
  static String timeoutLabel;
  static String prefix;
  public final boolean enabled;
  public final long timeoutMillis;
  public final boolean cached;
  public final boolean verbose;

  static {
      // Runs before any instance can exist, so toString never appends labels that are still unset.
      initStrings(false);
  }

  /**
   * This is the only constructor and it sets fixed values, so every instance of this class is
   * equal to every other.
   */
  public PollingConfig() {
      this.enabled = true;
      this.timeoutMillis = 1000L;
      this.cached = false;
      this.verbose = false;
  }

  @Override
  public final int hashCode() {
      // Folds enabled, then timeoutMillis, with multiplier 31, passes that and cached to
      // HashCombiner, and adds verbose's hash last.
      return Boolean.hashCode(this.verbose) + HashCombiner.combine(this.cached, (Long.hashCode(this.timeoutMillis) + Boolean.hashCode(this.enabled) * 31) * 31, 31);
  }

  // Decodes the labels used by toString().
  public static void initStrings(boolean z) {
      if (z) {
          // With true, this nested call decodes all four labels and the lines below then decode
          // them again.
          initStrings(false);
      }
      timeoutLabel = StringDecoder.decode("");
      prefix = StringDecoder.decode("");
      verboseLabel = StringDecoder.decode("");
      cachedLabel = StringDecoder.decode("");
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof PollingConfig)) {
          return false;
      }
      PollingConfig pollingConfig = (PollingConfig) obj;
      if (this.enabled != pollingConfig.enabled || this.timeoutMillis != pollingConfig.timeoutMillis || this.cached != pollingConfig.cached || this.verbose != pollingConfig.verbose) {
          return false;
      }
      return true;
  }

  @Override
  public final String toString() {
      // Closes with ')' rather than '}', and the verbose value is handed to the helper instead of
      // being appended here.
      return ToStringHelperWithSuffix.appendAndClose(new StringBuilder(prefix).append(this.enabled).append(timeoutLabel).append(this.timeoutMillis).append(cachedLabel).append(this.cached).append(verboseLabel), this.verbose, ')');
  }
}
