package app.content

import com.evtetec.model.core.ProductPackage
import hs.w_2

interface SectionSource {
    fun getSections(): w_2<List<ProductPackage>>
}
