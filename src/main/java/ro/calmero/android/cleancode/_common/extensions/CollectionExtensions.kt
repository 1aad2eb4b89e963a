/*
 * Null-tolerant and bounds-checked helpers for lists, queues, maps and collections. Out-of-range
 * indices are ignored or yield null or an empty result instead of throwing, and the queue helpers
 * drain items with poll.
 */
package ro.calmero.android.cleancode._common.extensions

import java.util.Queue
import java.util.Random

fun <E> MutableList<E>.addFirst(element: E) {
    add(0, element)
}

/**
 * A null list gives false, since its size is null and null never equals 1.
 */
val <T> List<T>?.hasOneItem get() = this?.size == 1

fun <E> List<E>.getNormalized(pos: Int) = pos.takeIf { it in this.indices }?.let { this[it] }

fun <E> MutableList<E>.setSafe(pos: Int, item: E) {
    pos
        .takeIf { it in 0 until size }
        ?.let { set(it, item) }
}

/**
 * Throws on an empty list, because nextInt rejects a bound of 0.
 */
fun <E> List<E>.getRandom() = this[Random().nextInt(size)]

fun <T> Queue<T>.consumableForEach(action: (T) -> Unit) {
    // Polls and handles items until the queue is empty
    while (poll()?.let(action) != null) {
    }
}

/**
 * Returns fewer than count items if the queue runs out; a count of 0 or less returns an empty
 * list.
 */
fun <T> Queue<T>.pollFirst(count: Int): List<T> {
    val result = mutableListOf<T>()
    while (result.size < count) {
        val item = poll() ?: break
        if (!result.add(item)) {
            break
        }
    }
    return result
}

fun <T> MutableList<T>.removeAtOrNull(index: Int): T? {
    return getOrNull(index)?.let { removeAt(index) }
}

fun <K, V> MutableMap<K, V>.putIfValueIsAbsent(key: K, value: V) {
    // A key mapped to null counts as absent, so its null value is overwritten.
    if (get(key) == null) {
        put(key, value)
    }
}

fun <K, V> MutableMap<K, V>.putIfNotNull(key: K?, value: V?) {
    if (key != null && value != null) {
        put(key, value)
    }
}

/**
 * A missing or null-valued old key leaves the map unchanged; an existing value under newKey is
 * overwritten.
 */
fun <K, V> MutableMap<K, V>.replaceKey(oldKey: K, newKey: K) = this
    .apply {
        get(oldKey)?.let {
            remove(oldKey)
            put(newKey, it)
        }
    }

fun Collection<String>.containsIgnoreCase(item: String) = when {
    isEmpty() -> false
    else -> this.any { it.equals(item, true) }
}

/**
 * The separator is appended after every item but the last, e.g. [1, 2, 3] gives "1, 2, 3" and an
 * empty collection gives "".
 */
fun <T> Collection<T>.enumerate() = asSequence()
    .foldIndexed(StringBuilder()) { index, builder, item ->
        builder.apply {
            append(item.toString())
            if (index < this@enumerate.size - 1) {
                append(", ")
            }
        }
    }
    .toString()

fun <T> MutableCollection<T>.replaceWith(other: Collection<T>): MutableCollection<T> {
    clear()
    addAll(other)
    return this
}

fun <T> List<T>.safeSublist(fromIndex: Int, toIndex: Int): Collection<T> {
    // An out-of-range start falls back to 0; the end must lie in from until size or becomes size,
    // e.g. size 5, from 2, to 9 gives items 2 to 4.
    val from = fromIndex.takeIf { it in this.indices } ?: 0
    val to = toIndex
        .takeIf { it in from until this.size }
        ?: this.size

    return try {
        subList(from, to)
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Compares sizes and distinct elements only, so duplicate counts are not checked, e.g. [a, a, b]
 * equals [a, b, b]; two nulls give true.
 */
infix fun <T> List<T>?.equalsIgnoreOrder(other: List<T>?) =
    this?.size == other?.size && this?.toSet() == other?.toSet()
