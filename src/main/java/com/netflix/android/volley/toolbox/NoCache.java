package com.netflix.android.volley.toolbox;

import com.netflix.android.volley.Cache;

/** The served Volley's no-op cache, as the fork's {@link Cache}. */
public class NoCache extends com.android.volley.toolbox.NoCache implements Cache {
}
