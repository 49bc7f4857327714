/*
 * Immutable snapshot of a gallery's size, selected index, title and name. The nested builder fills
 * these in one at a time and then produces the data class.
 */
package app.gallery

data class ImageGalleryContext(
    val size: Int,
    val selectedIndex: Int,
    val title: String,
    val name: String
) {
    /**
     * Each setter returns the builder so calls chain, and any field left unset keeps its default
     * of 0 or "".
     */
    class ImageGalleryContextBuilder {
        private var size: Int = 0
        private var selectedIndex: Int = 0
        private var title: String = ""
        private var name: String = ""

        fun setSize(size: Int): ImageGalleryContextBuilder {
            this.size = size
            return this
        }

        fun setSelectedIndex(selectedIndex: Int): ImageGalleryContextBuilder {
            this.selectedIndex = selectedIndex
            return this
        }

        fun setTitle(galleryTitle: String): ImageGalleryContextBuilder {
            title = galleryTitle
            return this
        }

        fun setName(name: String): ImageGalleryContextBuilder {
            this.name = name
            return this
        }

        /**
         * Can be called at any time and any number of times. Nothing checks selectedIndex against
         * size, so size 3 with index 5 passes through unchanged.
         */
        fun build(): ImageGalleryContext {
            return ImageGalleryContext(size, selectedIndex, title, name)
        }
    }
}
