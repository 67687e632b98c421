/*
 * A small pool of reusable objects: addCacheObject returns one to the pool, getCacheObject takes
 * one out (null when empty).
 */
package com.pritedex.base.util;

import java.util.LinkedList;

public class ObjectCacheUtil<T> {
    private final LinkedList<T> cache = new LinkedList<>();

    public T getCacheObject() {
        return cache.isEmpty() ? null : cache.removeFirst();
    }

    public void addCacheObject(T t) {
        if (t != null && !cache.contains(t)) {
            cache.addLast(t);
        }
    }

    public void clear() {
        cache.clear();
    }
}
