/*
 * Maps each key to an ArrayList of values in insertion order, inside a LinkedHashMap so the keys
 * also keep insertion order. put appends instead of replacing, get and remove answer with the last
 * value added, and entrySet and values flatten every list; size, isEmpty and keySet work on keys
 * only. For example, put("a",1) then put("a",2) gives get("a") = 2, size() = 1 and values() = [1,
 * 2].
 */
package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MultiValueMap implements MultiMap {
	public final LinkedHashMap map;
	
	public MultiValueMap() {
		this.map = new LinkedHashMap();
	}
	
	public MultiValueMap(final int size) {
		this.map = new LinkedHashMap(size);
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final boolean containsKey(final Object key) {
		return this.map.containsKey(key);
	}
	
	@Override
	public final boolean containsValue(final Object v) {
		// Scans every key's list, so the cost grows with the total number of stored values.
		for (Object o: this.map.keySet()) {
			final Collection collection = (Collection)this.map.get(o);
			if (collection != null && collection.contains(v)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final Set entrySet() {
		// Builds one MapEntry per stored value, ordered by key and then by position within each
		// key's list.
		final Set set = new LinkedHashSet();
		for (Map.Entry entry: (Set<Map.Entry>)this.map.entrySet()) {
			for (final Object o: (Collection)entry.getValue()) {
				set.add(new MapEntry(entry.getKey(), o));
			}
		}
		return set;
	}
	
	@Override
	public final Object get(final Object key) {
		final Collection collection = (Collection)this.map.get(key);
		// An absent key and a key with an empty list both give null.
		if (collection == null || collection.size() < 1) {
			return null;
		}
		final ArrayList list = (ArrayList)collection;
		return list.get(list.size() - 1);
	}
	
	@Override
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}
	
	@Override
	public final Set keySet() {
		return this.map.keySet();
	}
	
	@Override
	public final Object put(final Object key, final Object value) {
		Collection collection = (Collection)this.map.get(key);
		if (collection == null) {
			collection = new ArrayList();
			this.map.put(key, collection);
		}
		collection.add(value);
		// Returns the value just added, not the previous value that Map.put would return.
		return value;
	}
	
	@Override
	public final void putAll(final Map map) {
		// A MultiMap source has its lists copied whole: appended to an existing list, or copied
		// into a new ArrayList so the two maps don't share one list. A plain Map adds one value
		// per key through put.
		if (map instanceof MultiMap) {
			final MultiMap multiMap = (MultiMap)map;
			for (final Object next : ((MultiValueMap)map).map.keySet()) {
				final Collection collection2 = (Collection)((MultiValueMap)multiMap).map.get(next);
				final Collection collection3 = (Collection)this.map.get(next);
				if (collection3 != null) {
					collection3.addAll(collection2);
				}
				else {
					this.map.put(next, new ArrayList(collection2));
				}
			}
		}
		else {
			for (final Object next2 : map.keySet()) {
				this.put(next2, map.get(next2));
			}
		}
	}

	@Override
	public final Object remove(Object v) {
		// Drops the key and all of its values, but returns only the last value.
		final Collection remove = (Collection)this.map.remove(v);
		if (remove == null || remove.size() < 1) {
			return null;
		}
		final ArrayList list = (ArrayList)remove;
		return list.get(list.size() - 1);
	}
	
	@Override
	public final int size() {
		return this.map.size();
	}
	
	@Override
	public final Collection values() {
		final ArrayList list = new ArrayList();
		final Iterator iterator = this.map.entrySet().iterator();
		while (iterator.hasNext()) {
			for (final Object next : ((Collection)((Map.Entry)iterator.next()).getValue())) {
				list.add(next);
			}
		}
		return list;
	}
}
