/*
 * Stores IssueCropType as text; toString is not overridden and so returns the constant name, which
 * valueOf turns back into the constant.
 */
package com.evtetec.model.issue.persistence

import app.photo.persistence.StringConverter

class IssueCropTypeConverter : StringConverter<IssueCropType>({
    it.toString()
}, {
    IssueCropType.valueOf(it)
})
