package com.evtetec

import android.os.Environment
import android.os.StatFs

/**
 * Units in which the free space on the device's data partition is measured.
 */
enum class StorageUnit(val bytes: Long) {
    MEGABYTES(1024L * 1024L)
}

/**
 * Free space left on the data partition, in whole units.
 */
fun availableStorage(unit: StorageUnit): Long =
    StatFs(Environment.getDataDirectory().path).availableBytes / unit.bytes
