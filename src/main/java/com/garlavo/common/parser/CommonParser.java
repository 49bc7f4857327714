package com.garlavo.common.parser;

import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Every method delegates to Parser.getDefault().
 */
public class CommonParser {

    /**
     * @see #parseJson(String, Class)
     * @see #parseXml(String, Class)
     */
    public static <T extends IParsableObject> T parse(final String content, final Class<T> clazz)
            throws ParserException {
        // Limited to IParsableObject types. parseJson and parseXml accept any class.
        return Parser.getDefault().parse(content, clazz);
    }

    /**
     * @param content String of content
     * @param clazz   target Class
     * @param <T>     target type
     * @return T an instance to target type
     * @throws ParserException
     * @see IJSONObject
     */
    public static <T> T parseJson(final String content, final Class<T> clazz) throws ParserException {
        return Parser.getDefault().parseJson(content, clazz);
    }

    /**
     * @see #parseJson(String, Class) : The difference is only the returned type is the ArrayList
     */
    public static <T> ArrayList<T> parseJsonList(final String content, final Class<T> clazz) throws
            ParserException {
        return Parser.getDefault().parseJsonList(content, clazz);
    }

    /**
     * @see #parseJson(String, Class) : The difference is that the type is generic
     */
    @Deprecated
    public static <T> T parseJsonWithType(String content, Type type) throws ParserException {
        // Takes a Type so parameterized targets such as List<Foo> can be described.
        return Parser.getDefault().parseJsonWithType(content, type);
    }

    /**
     * @param content String of xml content
     * @param clazz   target Class
     * @param <T>     target type
     * @return T an instance to target type
     * @throws ParserException
     * @see IXMLObject
     */
    public static <T> T parseXml(final String content, final Class<T> clazz) throws ParserException {
        return Parser.getDefault().parseXML(content, clazz);
    }

    /**
     * @see #parseXml(String, Class) : The difference is that the type is generic
     */
    @Deprecated
    public static <T> T parseXmlWithType(String content, Type type) throws ParserException {
        return Parser.getDefault().parseXMLWithType(content, type);
    }

    /**
     * Marker interfaces with no methods; they only tag target classes.
     */
    public interface IParsableObject {

    }

    public interface IXMLObject extends IParsableObject {

    }

    public interface IJSONObject extends IParsableObject {

    }
}
