package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.util.EncryptedPrefs

/** The session's encrypted prefs (where the NGP token's expiry is kept), opened on first use. */
internal class PrefsLazyHolder(val prefs: Lazy<EncryptedPrefs>)
