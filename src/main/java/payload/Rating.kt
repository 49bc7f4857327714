package payload

class Rating {
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
