package com.netflix.mediaclient.util;

import java.util.Map;

/** A map that keeps several values under one key (see {@link MultiValueMap}). */
public interface MultiMap extends Map {
}
