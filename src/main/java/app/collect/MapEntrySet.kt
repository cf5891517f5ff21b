/*
 * Entry-set base whose final contains and remove forward to the abstract containsElement and
 * removeEntry; removeEntry accepts entries of any key and value type.
 */
package app.collect

import app.sets.MutableSetBase

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : MutableSetBase<E>() {

    final override fun contains(element: E): Boolean {
        return containsElement(element)
    }

    abstract fun containsElement(
        entry: Map.Entry<K, V>
    ): Boolean

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
