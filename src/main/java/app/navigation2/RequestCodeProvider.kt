package app.navigation2

/**
 * Arguments that carry a request code; their screens are started for a result.
 */
interface RequestCodeProvider {
    val requestCode: Int
}
