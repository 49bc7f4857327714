package mapper

import content.ContentType

/**
 * Maps the Java class an entity reference carries to the content type it stands for.
 */
object TypeMapper {
    fun <T : Any> map(type: Class<T>): ContentType<T> = type.kotlin
}
