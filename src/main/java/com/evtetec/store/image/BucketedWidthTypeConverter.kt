package com.evtetec.store.image

import app.photo.persistence.StringConverter

/**
 * Original is stored as an empty string; Bucket(480) round-trips as "480".
 */
class BucketedWidthTypeConverter : StringConverter<ImageFile.BucketedWidth>(
    outerToMapped = { if (it is ImageFile.BucketedWidth.Bucket) it.size.toString() else "" },
    mappedToOuter = { if (it.isEmpty())
        ImageFile.BucketedWidth.Original
    else
        ImageFile.BucketedWidth.Bucket(it.toInt()) }
)
