/*
 * Maps a category response into a mutable model, converting nested assets through AssetsModel's
 * mapper only when present, so a missing assets field stays null.
 */
package com.torsarex.model.application

import com.torsarex.api.model.application.CategoryResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.AssetsModel

data class CategoryModel(
        var title: String? = null,
        var id: String? = null,
        var assets: AssetsModel? = null) {

    companion object : ModelMapper<CategoryModel, CategoryResponse> {

        override fun map(from: CategoryResponse): CategoryModel {
            return CategoryModel(from.title, from.id, from.assets?.let { AssetsModel.map(it) })
        }
    }
}
