/*
 * Extracts element types from reflected Java types for the parser: the component type of array
 * classes and generic arrays, and the type arguments of parameterized List, Set and Map types.
 * Each method returns null instead of a type when the input is null, is not the expected kind of
 * type, or carries too few type arguments, so callers can try one helper after another until one
 * gives a non-null answer.
 */
package com.garlavo.common.parser.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParserUtil {

    private ParserUtil() {
    }

    /**
     * Handles both plain array classes, e.g. String[].class gives String.class, and generic array
     * types such as T[] or List<String>[], whose component is itself a Type such as T or
     * List<String>; a non-array class gives null.
     */
    public static Type getArrayComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof Class<?> && ((Class<?>)type).isArray()) {
            return ((Class)type).getComponentType();
        }

        if (type instanceof GenericArrayType) {
            return ((GenericArrayType)type).getGenericComponentType();
        }

        return null;
    }

    /**
     * Returns the first type argument when the raw type is List or any subtype, so both
     * List<String> and ArrayList<String> give String; a raw List.class is a Class, not a
     * ParameterizedType, and gives null.
     */
    public static Type getListComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType)type;
            final Type generateType = parameterizedType.getRawType();
            final Class<?> rawType = generateType != null && generateType instanceof Class<?> ? (Class<?>)generateType : null;
            // isAssignableFrom accepts subclasses and subinterfaces of List, not only List itself.
            if (List.class.isAssignableFrom(rawType)) {
                final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }

        return null;
    }

    /**
     * For Map<String, Integer> this returns String; one argument is enough here, while the value
     * lookup below needs two.
     */
    public static Type getMapKeyType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType)type;
            final Type generateType = parameterizedType.getRawType();
            final Class<?> rawType = generateType != null && generateType instanceof Class<?> ? (Class<?>)generateType : null;
            if (Map.class.isAssignableFrom(rawType)) {
                final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                if (actualTypeArguments != null && actualTypeArguments.length >= 1) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }

        return null;
    }

    /**
     * For HashMap<String, Integer> the raw HashMap is assignable to Map, so this returns Integer,
     * the second argument.
     */
    public static Type getMapValueType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType)type;
            final Type generateType = parameterizedType.getRawType();
            final Class<?> rawType = generateType != null && generateType instanceof Class<?> ? (Class<?>)generateType : null;
            if (Map.class.isAssignableFrom(rawType)) {
                final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                if (actualTypeArguments != null && actualTypeArguments.length >= 2) {
                    return parameterizedType.getActualTypeArguments()[1];
                }
            }
        }

        return null;
    }

    /**
     * Same lookup as for lists but limited to Set and its subtypes, e.g. TreeSet<Long> gives Long.
     */
    public static Type getSetComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType)type;
            final Type generateType = parameterizedType.getRawType();
            final Class<?> rawType = generateType != null && generateType instanceof Class<?> ? (Class<?>)generateType : null;
            if (Set.class.isAssignableFrom(rawType)) {
                final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }

        return null;
    }

}
