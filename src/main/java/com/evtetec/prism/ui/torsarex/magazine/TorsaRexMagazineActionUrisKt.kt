/*
 * Turns a lead card's last inline action into a Uri; when there is none, an empty string is
 * parsed.
 */
package com.evtetec.prism.ui.torsarex.magazine

import android.net.Uri

fun TorsaRexMagazineLeadComponentDetail.actionUri(): Uri {
    val target = actions?.inline?.lastOrNull()?.action
    return Uri.parse(target.orEmpty())
}
