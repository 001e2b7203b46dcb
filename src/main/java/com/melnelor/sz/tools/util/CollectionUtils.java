/*
 * Emptiness checks for any Iterable that treat null as empty and ask the iterator only whether a
 * first element exists.
 */
package com.melnelor.sz.tools.util;

public class CollectionUtils {

    public static boolean isEmpty(Iterable<?> iterable) {
	// The short-circuit keeps iterator() from being called on null.
	return iterable == null || !iterable.iterator().hasNext();
    }

    public static boolean isNotEmpty(Iterable<?> iterable) {
	return !isEmpty(iterable);
    }
}
