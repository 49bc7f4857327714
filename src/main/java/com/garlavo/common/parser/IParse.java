package com.garlavo.common.parser;

import com.garlavo.common.parser.exception.ParserException;

/**
 * What a parser offers: content in, an instance of the target class out.
 */
public interface IParse {

    <T extends CommonParser.IParsableObject> T parse(String data, Class<T> type) throws ParserException;

    <T> T parseJson(String data, Class<T> type) throws ParserException;

    <T> T parseXML(String data, Class<T> type) throws ParserException;
}
