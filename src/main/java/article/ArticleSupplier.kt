package article

import hs.a_2

interface ArticleSupplier {
    /**
     * The operator form lets holders call the supplier directly, as supplier().
     */
    operator fun invoke(): a_2
}
