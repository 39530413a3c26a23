package com.netflix.mediaclient.util;

import java.util.AbstractMap;

/** One key-value pair of a {@link MultiValueMap}'s entry set. */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
