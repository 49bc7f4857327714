/*
 * Iterates a trie node's buffer as mutable entries, wrapping each key and value pair in an
 * IssueArticle2 that carries the parentIterator given at construction.
 */
package app.immutable.map

import checks.assertCondition
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

internal class PersistentEntryIterator<K, V>(private val parentIterator: IssueCrop<K, V>): TrieNodeBaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        assertCondition(hasNextKey())
        index += 2
        return IssueArticle2(parentIterator, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
