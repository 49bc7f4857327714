/*
 * Describes one item the parser handles: a reflected Type, with an optional key and the
 * annotations attached to it. A node built from a Field takes the field's generic type, name and
 * annotations, while the other constructors leave key or annotations null. Lookups scan the stored
 * array, and getTransmittableAnnotations keeps only annotations whose own type is marked @Transmit
 * with transmit() true.
 */
package com.garlavo.common.parser;

import com.garlavo.common.parser.reflect.Transmit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Node {
    private final String key;
    private final Annotation[] annotations;
    private final Type type;

    public Node(Type type) {
        this(type, null, null);
    }

    public Node(Field field) {
        this(field.getGenericType(), field.getName(), field.getAnnotations());
    }

    public Node(Type type, Annotation[] annotations) {
        this(type, null, annotations);
    }

    public Node(Type type, String key, Annotation[] annotations) {
        this.type = type;
        this.key = key;
        this.annotations = annotations;
    }

    public <A extends Annotation> A getAnnotation(Class<A> annotation) {
        if (annotation != null && annotations != null && annotations.length > 0) {
            for (Annotation anno : annotations) {
                // Matches the exact annotation type, so the first match in array order wins.
                if (annotation == anno.annotationType()) {
                    return (A) anno;
                }
            }
        }
        return null;
    }

    public Annotation[] getAnnotations() {
        return annotations;
    }

    public Annotation[] getTransmittableAnnotations() {
        if (annotations != null && annotations.length > 0) {
            List<Annotation> annoList = new ArrayList<>();
            for (Annotation anno : annotations) {
                Transmit transmit = anno.annotationType().getAnnotation(Transmit.class);
                if (transmit != null && transmit.transmit()) {
                    annoList.add(anno);
                }
            }
            // Gives an empty array when annotations exist but none qualify, and null when there
            // are none at all.
            return annoList.toArray(new Annotation[annoList.size()]);
        }
        return null;
    }

    public String key() {
        return key;
    }

    @Override
    public String toString() {
        return "ParserNode{" +
                "type=" + type +
                ", key='" + key + '\'' +
                ", annotations=" + Arrays.toString(annotations) +
                '}';
    }

    public Type type() {
        return type;
    }
}
