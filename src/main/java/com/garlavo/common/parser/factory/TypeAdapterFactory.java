package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

public interface TypeAdapterFactory {

    /**
     * @return the adapter for the type, or null to let the next factory try.
     */
    TypeAdapter create(Type type) throws ParserException;
}
