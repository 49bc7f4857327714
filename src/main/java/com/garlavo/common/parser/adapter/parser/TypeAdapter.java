package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;

public interface TypeAdapter<T> {

    T parse(Reader reader, Node node) throws ParserException;
}
