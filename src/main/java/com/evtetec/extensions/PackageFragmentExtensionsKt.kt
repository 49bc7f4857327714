/*
 * Helpers for API-dependent package listing and for reaching a fragment's host activity.
 */
package com.evtetec.extensions

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

fun PackageManager.getInstalledPackagesCompat(flags: Int): List<PackageInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getInstalledPackages(flags)
    }

inline fun Fragment.withActivity(block: (Activity) -> Unit) {
    // Throws IllegalStateException if the fragment has no activity.
    block.invoke(this.requireActivity())
}
