/*
 * Stores a Bucket width as its size, e.g. 320 as "320"; any other width is written empty and read
 * back as Original.
 */
package com.evtetec.store.image

import app.photo.persistence.StringConverter

class BucketedWidthTypeConverter : StringConverter<ImageFile.BucketedWidth>(
    toStringFunction = { if (it is ImageFile.BucketedWidth.Bucket) it.size.toString() else "" },
    toTypeFunction = { if (it.isEmpty())
        ImageFile.BucketedWidth.Original
    else
        ImageFile.BucketedWidth.Bucket(it.toInt()) }
)
