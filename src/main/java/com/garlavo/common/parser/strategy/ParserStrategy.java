package com.garlavo.common.parser.strategy;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * What the adapters ask the parser for while they read: new instances, adapters of other types and
 * which fields to leave alone.
 */
public interface ParserStrategy {

    Object getInstance(Type type, String tagName) throws ParserException;

    TypeAdapter getTypeAdapter(Type type) throws ParserException;

    boolean skip(Field field);
}
