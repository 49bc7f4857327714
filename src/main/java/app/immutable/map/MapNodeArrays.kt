/*
 * Builds new node buffers for a persistent hash trie instead of changing the array in place. Key
 * and value pairs take two adjacent slots, and child nodes take one. The public wrappers forward
 * to private helpers, and each helper allocates a result of the new size and copies the kept
 * ranges around the changed slots.
 */
package app.immutable.map

import kotlinx.collections.immutable.implementations.immutableMap.TrieNode

fun Array<Any?>.insertEntry(index: Int, key: Any?, value: Any?): Array<Any?> {
    return this.insertEntryAt(index, key, value)
}

fun Array<Any?>.removeEntry(index: Int): Array<Any?> {
    return this.removeEntryAt(index)
}

fun Array<Any?>.removeNode(index: Int): Array<Any?> {
    return this.removeNodeAt(index)
}

fun Array<Any?>.replaceEntryWithNode(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> {
    return this.replaceEntryWithNodeAt(keyIndex, nodeIndex, newNode)
}

/**
 * Extracts the 5 bits at shift, giving 0..31: index 100 with shift 5 gives 100 shr 5 = 3, and 3
 * and 0x1f = 3.
 */
fun indexSegment(index: Int, shift: Int): Int {
    return (index shr shift) and 0x1f
}

private fun <K, V> Array<Any?>.insertEntryAt(keyIndex: Int, key: K, value: V): Array<Any?> {
    // keyIndex must be even and at most size: size 4 with keyIndex 2 gives size 6, slots 0..1
    // stay, 2..3 move to 4..5, and the new pair fills 2..3.
    val result = arrayOfNulls<Any>(this.size + 2)
    this.copyInto(result, startIndex = 0, endIndex = keyIndex)
    this.copyInto(result, destinationOffset = keyIndex + 2, startIndex = keyIndex, endIndex = this.size)
    result[keyIndex] = key
    result[keyIndex + 1] = value
    return result
}

private fun Array<Any?>.removeEntryAt(keyIndex: Int): Array<Any?> {
    // The pair at keyIndex and keyIndex + 1 is dropped, and everything after it moves two slots
    // left.
    val result = arrayOfNulls<Any>(this.size - 2)
    this.copyInto(result, startIndex = 0, endIndex = keyIndex)
    this.copyInto(result, destinationOffset = keyIndex, startIndex = keyIndex + 2, endIndex = this.size)
    return result
}

private fun Array<Any?>.removeNodeAt(index: Int): Array<Any?> {
    val result = arrayOfNulls<Any>(this.size - 1)
    this.copyInto(result, startIndex = 0, endIndex = index)
    this.copyInto(result, destinationOffset = index, startIndex = index + 1, endIndex = this.size)
    return result
}

/**
 * Requires keyIndex < nodeIndex. Removing the pair shifts later slots left by two, so the node
 * lands at nodeIndex - 2. For size 6, keyIndex 0 and nodeIndex 6, slots 2..5 go to 0..3, the node
 * goes to 4, and the result has size 5.
 */
private fun Array<Any?>.replaceEntryWithNodeAt(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> {
    val newNodeIndex = nodeIndex - 2
    val result = arrayOfNulls<Any>(this.size - 2 + 1)
    this.copyInto(result, startIndex = 0, endIndex = keyIndex)
    this.copyInto(result, destinationOffset = keyIndex, startIndex = keyIndex + 2, endIndex = nodeIndex)
    result[newNodeIndex] = newNode
    this.copyInto(result, destinationOffset = newNodeIndex + 1, startIndex = nodeIndex, endIndex = this.size)
    return result
}
