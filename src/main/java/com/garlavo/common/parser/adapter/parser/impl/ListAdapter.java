package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

/**
 * Reads an array of the content into a List whose elements have the list's type argument.
 */
public class ListAdapter extends BaseTypeAdapter<List<?>> {

    public ListAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected List<?> parse(Reader reader, Node node, String key) throws ParserException {
        return parse(reader, node, key, ParserUtil.getListComponentType(node.type()));
    }

    @SuppressWarnings("unchecked")
    public List<?> parse(Reader reader, Node node, String key, Type componentType) throws ParserException {
        List<Object> list = (List<Object>) getInstance(node.type(), null);
        if (list == null) {
            return null;
        }
        return fill(this, list, reader, node, key, componentType) ? list : null;
    }

    /**
     * Parses each element read under key into the collection.
     *
     * @return false when there is no array under key or no adapter for the element type.
     */
    static boolean fill(BaseTypeAdapter<?> owner, Collection<Object> collection, Reader reader, Node node,
                        String key, Type componentType) throws ParserException {
        if (componentType == null) {
            return false;
        }
        List<Reader> readers = reader.getReaders(key);
        TypeAdapter adapter = owner.getTypeAdapter(componentType);
        if (readers == null || adapter == null) {
            return false;
        }
        Node elementNode = new Node(componentType, node.getTransmittableAnnotations());
        for (Reader element : readers) {
            collection.add(adapter.parse(element, elementNode));
        }
        return true;
    }
}
