package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.BaseReader;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reads the named children of an object of the content into a Map: the names through the key
 * type's adapter, the children through the value type's adapter.
 */
public class MapAdapter extends BaseTypeAdapter<Map<?, ?>> {

    public MapAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Map<?, ?> parse(Reader reader, Node node, String key) throws ParserException {
        Type keyType = ParserUtil.getMapKeyType(node.type());
        Type valueType = ParserUtil.getMapValueType(node.type());
        if (keyType == null || valueType == null) {
            return null;
        }
        Map<String, Reader> readers = reader.getReadersMap(key);
        TypeAdapter keyAdapter = getTypeAdapter(keyType);
        TypeAdapter valueAdapter = getTypeAdapter(valueType);
        if (readers == null || keyAdapter == null || valueAdapter == null) {
            return null;
        }
        Map<Object, Object> map = (Map<Object, Object>) getInstance(node.type(), null);
        if (map == null) {
            return null;
        }
        Node keyNode = new Node(keyType, node.getTransmittableAnnotations());
        Node valueNode = new Node(valueType, node.getTransmittableAnnotations());
        for (Map.Entry<String, Reader> entry : readers.entrySet()) {
            map.put(keyAdapter.parse(new KeyReader(entry.getKey()), keyNode), valueAdapter.parse(entry.getValue(), valueNode));
        }
        return map;
    }

    /**
     * Holds one name of the map so the key type's adapter can read it as its value.
     */
    private static class KeyReader extends BaseReader {

        private final String name;

        KeyReader(String name) {
            this.name = name;
        }

        @Override
        public Reader getReader(String key) {
            return key == null ? this : null;
        }

        @Override
        public List<Reader> getReaders(String key) {
            return null;
        }

        @Override
        public String getString(String key) {
            return key == null ? name : null;
        }

        @Override
        public Map<String, Reader> getReadersMap(String key) {
            return null;
        }
    }
}
