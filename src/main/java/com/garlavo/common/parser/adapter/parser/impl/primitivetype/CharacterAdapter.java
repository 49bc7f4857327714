package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class CharacterAdapter extends BaseStringAdapter<Character> {

    public CharacterAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Character parse(String value, Node node) throws ParserException {
        // An empty value has no character.
        return value.isEmpty() ? null : value.charAt(0);
    }
}
