/*
 * Iterates only the keys of a trie node's buffer, reading the even slot of each key and value pair
 * and skipping the value.
 */
package app.immutable.map

import checks.assertCondition
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

internal class KeyIterator<K, V>: TrieNodeBaseIterator<K, V, K>() {
    override fun next(): K {
        assertCondition(hasNextKey())
        index += 2
        return buffer[index - 2] as K
    }
}
