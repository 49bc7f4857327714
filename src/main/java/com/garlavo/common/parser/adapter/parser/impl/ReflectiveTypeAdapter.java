/*
 * Fills an object field by field from a keyed section of the reader. The strategy creates the
 * instance, and each field, including those of superclasses, is parsed by the adapter the strategy
 * gives for its generic type. A failure on one field is logged and leaves that field unset, and
 * parsing goes on with the rest.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectiveTypeAdapter extends BaseTypeAdapter<Object> {

  public ReflectiveTypeAdapter(ParserStrategy strategy) {
    super(strategy);
  }

  /**
   * Walks up the hierarchy until Object, listing a class's own declared fields before those of its
   * superclasses; filtering is left to skip.
   */
  public Field[] getAllFields(Class<?> clazz) {
    List<Field> fields = new ArrayList<Field>();
    while (clazz != null && clazz != Object.class) {
      Field[] f = clazz.getDeclaredFields();
      if (f != null) {
        fields.addAll(Arrays.asList(f));
      }
      clazz = clazz.getSuperclass();
    }
    return fields.toArray(new Field[fields.size()]);
  }

  @Override
  protected Object parse(Reader reader, Node node, String key) throws ParserException {

    if (key != null) {
      reader = reader.getReader(key);
    }
    if (reader == null) {
      return null;
    }

    Object instance = getInstance(
      node.type(),
      reader.getString(null));
    Field[] fields;
    // Fields are taken from the runtime class of the created instance, which can differ from the
    // node's declared type.
    if (instance == null) {
      fields = null;
    } else {
      fields = getAllFields(instance.getClass());
    }
    if (fields == null) {
      return null;
    }

    for (Field field : fields) {
      // Made accessible before the skip check so that private fields can be set.
      field.setAccessible(true);
      if (skip(field)) {
        continue;
      }

      TypeAdapter typeAdapter =
        getTypeAdapter(
          field.getGenericType());
      if (typeAdapter == null) {
        Parser.getLogger().warn(
          "An error occurs during parsing the field \"" + field.getName() +
          "\", can not find the type adapter of this field.");
        continue;
      }

      try {
        setValue(
          instance,
          field,
          typeAdapter.parse(reader, new Node(field)));
      } catch (ParserException e) {
        Parser.getLogger().warn(
          "Failed to parse data for the parameter {}. exception: {}",
          field.getName(),
          e);
      }
    }

    return instance;
  }

  /**
   * A null value leaves the field at whatever the constructor gave it.
   */
  protected void setValue(Object target, Field field, Object value) {
    if (target == null || field == null || value == null) {
      return;
    }

    try {
      field.set(target, value);
    } catch (IllegalAccessException e) {
      Parser.getLogger().warn(
        "Failed to set value \"{}\" to failed \"{}\". exception: {}",
        value,
        field,
        e);
    }
  }
}
