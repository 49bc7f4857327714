package com.evtetec.extension.collections

/**
 * Return [this] as a [Sequence] or an [emptySequence] if [this] is null
 *
 * ```
 * null -> emptySequence()
 * listOf("a", "b", "c") -> sequenceOf("a", "b", "c")
 * ```
 */
fun <T, C: Collection<T>> C?.asSequenceOrEmpty(): Sequence<T> = this?.asSequence() ?: emptySequence()

/**
 * Return [this] as a [Sequence] or an [emptySequence] if [this] is null
 *
 * ```
 * null -> emptySequence()
 * mapOf(1 to "a", 2 to "b", 3 to "c") -> sequenceOf(1.entry("a"), 2.entry("b"), 3.entry("c"))
 * ```
 */
val <K, V> Map<K, V>?.entrySequence: Sequence<Map.Entry<K, V>> get() = this?.entries.asSequenceOrEmpty()

/**
 * Return [this] as a [Sequence] or an empty sequence if [this] is null
 *
 * ```
 * null -> emptySequence()
 * "a" -> sequenceOf("a")
 * ```
 */
val <T: Any> T?.singleOrEmptySequence: Sequence<T> get() = if (this != null) sequenceOf(this) else emptySequence()
