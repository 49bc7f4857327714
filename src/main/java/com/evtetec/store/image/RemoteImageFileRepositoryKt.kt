/*
 * Lets callers fetch a remote stream by Uri through its string form.
 */
package com.evtetec.store.image

import android.net.Uri

fun RemoteImageFileRepository.fetchStream(uri: Uri) = fetchStream(uri.toString())
