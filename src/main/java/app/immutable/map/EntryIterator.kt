/*
 * Iterates a trie node's buffer as map entries, where each key sits in an even slot and its value
 * follows it.
 */
package app.immutable.map

import checks.assertCondition
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

internal class EntryIterator<K, V>(): TrieNodeBaseIterator<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> {
        assertCondition(hasNextKey())
        // Advancing first, then reading back two slots, yields one key and value pair per call:
        // index 0 becomes 2 and returns buffer[0] with buffer[1].
        index += 2
        return CommerceFragmentModule(buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
