package com.torsarex.api

import android.content.res.Resources
import com.torsarex.R
import com.torsarex.model.CommonCardModel
import com.torsarex.model.CommonContentModel

/**
 * The card that fills the width shows its texts in white over the picture; otherwise it tells
 * what CommonCardMapper tells.
 */
class FullCardMapper {

    private val commonCardMapper = CommonCardMapper()

    fun map(model: CommonContentModel): CommonCardModel = commonCardMapper.map(model).apply {
        titleColor = R.color.white
        categoryColor = R.color.white
    }

    fun getActionText(model: CommonContentModel, resources: Resources): String =
            commonCardMapper.getActionText(model, resources)
}
