/*
 * Holds a primary boot key and an optional fallback key, and returns whichever one matches a
 * requested key type, checking the primary first.
 */
package com.netflix.msl.client.params;

import android.util.Log;

public final class MslBootKeys
{
  private final MslBootKey primaryMslBootKey;
  /**
   * A null value means there is no fallback, and both lookups check for it; the primary must be
   * non-null because both lookups call it directly.
   */
  private final MslBootKey fallbackMslBootKey;
  private static final String TAG = "MslBootKeys";

  public MslBootKeys(MslBootKey primaryMslBootKey, MslBootKey fallbackMslBootKey) {
    this.primaryMslBootKey = primaryMslBootKey;
    this.fallbackMslBootKey = fallbackMslBootKey;
  }

  public MslBootKey getPrimaryMslBootKey() {
    return primaryMslBootKey;
  }

  public MslBootKey getFallbackMslBootKey() {
    return fallbackMslBootKey;
  }

  public boolean isKeyTypeUsed(MslBootKey.KeyType keyType) {
    if (primaryMslBootKey.getKeyType() == keyType)
      return true;
    if (fallbackMslBootKey != null && fallbackMslBootKey.getKeyType() == keyType) {
      return true;
    }
    return false;
  }

  /**
   * If both keys have the requested type, the primary is returned. If neither matches, this
   * returns null, so callers must handle a missing key.
   */
  public MslBootKey getMslBootKey(MslBootKey.KeyType keyType) {
    if (primaryMslBootKey.getKeyType() == keyType) {
      Log.d(TAG, "Return primary MSL boot key for type " + keyType);
      return primaryMslBootKey;
    }
    if (fallbackMslBootKey == null) {
      Log.d(TAG, "Primary key is not match and fallback is not supported. Return null for type " + keyType);
      return null;
    }

    if (fallbackMslBootKey.getKeyType() == keyType) {
      Log.d(TAG, "Fallback key is match for type " + keyType);
      return fallbackMslBootKey;
    }

    Log.e(TAG, "No match for type " + keyType);
    return null;
  }
}
