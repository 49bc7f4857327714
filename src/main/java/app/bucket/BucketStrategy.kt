package app.bucket

sealed class BucketStrategy : Bucketer {
    object IdentityBucketer : BucketStrategy() {
        override fun bucket(size: Int): Int = size
    }

    /**
     * Centers are read as ascending: min is the first, max the last. There must be at least one,
     * and the first must be above 0.
     */
    class CenterBucketer(centers: List<Int>) : BucketStrategy() {
        private val centers = centers.toList() // defensive copy

        private val min: Int
        private val max: Int
        private val medianIndex: Int
        private val median: Int

        init {
            require(centers.isNotEmpty())
            require(centers.first() > 0)

            min = this.centers[0]
            max = this.centers[this.centers.size - 1]
            medianIndex = this.centers.size / 2
            median = this.centers[medianIndex]
        }

        override fun bucket(size: Int): Int {
            // Zero and negative sizes throw IllegalStateException.
            check(size > 0) { "Cannot bucket negative value: $size" }

            // For centers [10, 20, 50, 100], the median is 50. Size 30 gives 20, 70 gives 50, 15
            // ties and gives 10, and 500 gives 100.
            return when {
                size >= max -> max
                size <= min -> min
                size < median -> floorBucket(size)
                else -> ceilingBucket(size)
            }
        }

        // Searches down from below the median for the first center under size and returns
        // the nearer of it and the next center; ties go to the smaller one.
        private fun floorBucket(size: Int): Int {
            for (i in medianIndex - 1 downTo 0) {
                if (centers[i] >= size) continue
                val floor = centers[i]
                val ceiling = centers[i + 1]
                return when {
                    ceiling - size < size - floor -> ceiling
                    else -> floor
                }
            }
            // With ascending centers the guards in bucket keep this from being reached.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        // Searches up from above the median for the first center over size and returns
        // the nearer of it and the previous center; ties go to the smaller one.
        private fun ceilingBucket(size: Int): Int {
            for (i in medianIndex + 1 until centers.size) {
                if (centers[i] <= size) continue
                val floor = centers[i - 1]
                val ceiling = centers[i]
                return when {
                    ceiling - size < size - floor -> ceiling
                    else -> floor
                }
            }
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}
