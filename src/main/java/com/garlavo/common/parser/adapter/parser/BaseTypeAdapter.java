/*
 * Base for type adapters that hold a parser strategy, hand instance creation and adapter lookup to
 * it, and handle the @AutoFill annotation before calling the subclass's keyed parse. When no
 * strategy is set, both lookups return null and skip returns false.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.reflect.AutoFill;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class BaseTypeAdapter<T> implements TypeAdapter<T> {

  protected final ParserStrategy mParserStrategy;

  public BaseTypeAdapter(ParserStrategy strategy) {
    mParserStrategy = strategy;
  }

  public Object getInstance(Type type, String value) throws ParserException {
    return mParserStrategy == null ? null : mParserStrategy.getInstance(type, value);
  }

  public TypeAdapter getTypeAdapter(Type type) throws ParserException {
    return mParserStrategy == null ? null : mParserStrategy.getTypeAdapter(type);
  }

  @Deprecated
  public Object newInstance(Type type, String value) throws ParserException {
    return getInstance(type, value);
  }

  public final T parse(Reader reader, Node node) throws ParserException {
    if (reader == null) {
      return null;
    }
    // The node must be non-null whenever a reader is given, because its key is read here and
    // @AutoFill may replace it.
    String key =
      node.key();

    AutoFill autoFill =
      node.getAnnotation(AutoFill.class);
    if (autoFill != null) {
      String[] path =
        autoFill.path();
      // An empty path array is passed on as null.
      path = path != null && path.length > 0 ?
        path :
        null;

      String autoFillKey =
        autoFill.key();
      key = autoFillKey == null || autoFillKey.isEmpty() ?
        key :
        autoFillKey;

      // The reader is swapped for the one found along the @AutoFill path, and a null result ends
      // parsing with null.
      reader =
        reader.getReader(
          reader,
          path);
      if (reader == null) {
        return null;
      }
    }
    return parse(
      reader,
      node,
      key);
  }

  protected abstract T parse(Reader reader, Node node, String key) throws ParserException;

  public boolean skip(Field field) {
    return mParserStrategy != null && mParserStrategy.skip(field);
  }

}
