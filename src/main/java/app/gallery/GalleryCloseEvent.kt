/*
 * Singleton TelxEvent with no fields, so every use shares one instance.
 */
package app.gallery

import com.evtetec.telx.TelxEvent

object GalleryCloseEvent : TelxEvent
