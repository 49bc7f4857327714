/*
 * Read-only list interface. Its nested sublist is a view over a range of the source list,
 * translating each index by the start offset instead of copying elements.
 */
package app.immutable

import app.collections.ListIndexChecks

interface ImmutableList2<out E> : List<E>, ImmutableCollection<E> {

    class ImmutableListSubList<out E>(
        private val source: ImmutableList2<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(),
        ImmutableList2<E> {

        init {
            // The range is validated once against the source size here; get only checks against
            // length.
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private var length: Int = toIndex - fromIndex

        override val size: Int
            get() = length

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, length)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, length)
            // A nested sublist points straight at the original source. For example, subList(2,
            // 8).subList(1, 3) covers source indices 3 to 4.
            return ImmutableListSubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
