/*
 * Lets Retrofit turn enum arguments into strings using each constant's Moshi @Json name, or its
 * toString when no such annotation is found.
 */
package com.evtetec.net

import com.squareup.moshi.Json
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EnumSerializedNameConverterFactory : Converter.Factory() {

	private fun getSerializedName(e: Enum<*>): String {
		val result: String? = runCatching {
			// Each constant is a public static field with the constant's name, and any reflection
			// failure yields null here.
			val enumField = e.javaClass.getField(e.name)
			val annotation = enumField.getAnnotation(Json::class.java)

			annotation?.name
		}.getOrNull()

		return result ?: e.toString()
	}

	override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<Enum<*>, String>? {
		val result: Converter<Enum<*>, String>?

		result = if (type is Class<*> && type.isEnum) {
			Converter<Enum<*>, String> { e -> getSerializedName(e) }
		} else null

		return result
	}
}
