package app.collections3

/**
 * Wraps the given list and never modifies it; every operation returns a new ElementList.
 */
class ElementList<T>(private val elements: List<T>) {
    /**
     * No separator is added, so the output runs straight from the default text into "elements = ".
     */
    override fun toString() = super.toString() + "elements = $elements"
    /**
     * Returns null when the list is empty.
     */
    fun first(): T? {
        return elements.firstOrNull()
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun last(): T {
        return elements.last()
    }

    /**
     * Drops the last n elements, the ones added most recently. A count beyond size gives an empty
     * list; a negative count makes List.dropLast throw.
     */
    fun drop(n: Int = 1): ElementList<T> {
        return ElementList(elements.dropLast(n))
    }

    val size get() = elements.size

    /**
     * Appends to a copy, so the receiver keeps its old contents.
     */
    operator fun plus(element: T): ElementList<T> {
        return ElementList(elements + element)
    }
}
