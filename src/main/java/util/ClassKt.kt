/*
 * Returns a class name with its package prefix removed.
 */
package util

import kotlin.reflect.KClass

inline fun <T : Any> Class<T>.nameWithoutPackage(): String {
  val packageName = `package`.name
  // The extra 1 skips the dot, and an empty package strips nothing.
  val startIndex = if (packageName.isEmpty()) 0 else packageName.length + 1
  return name.substring(startIndex)
}

inline fun <T: Any> KClass<T>.nameOf(): String {
  return java.nameWithoutPackage()
}
