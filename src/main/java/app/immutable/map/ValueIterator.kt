/*
 * Iterates only the values of a trie node's buffer, reading the odd slot that follows each key.
 */
package app.immutable.map

import checks.assertCondition
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

internal class ValueIterator<K, V>(): TrieNodeBaseIterator<K, V, V>() {
    override fun next(): V {
        assertCondition(hasNextKey())
        index += 2
        // After the step of two, index - 1 is the value of the pair just passed.
        return buffer[index - 1] as V
    }
}
