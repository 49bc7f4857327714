/*
 * Fills a subclass's own fields by reflection from the generated R inner class for one resource
 * type, matching each field to the constant with the same name. The protected fill resolves that
 * class and hands each int or int[] constant it finds to the matching set overload; subclasses
 * override the overloads they need, and the defaults do nothing.
 */
package com.garlavo.media.control.assist.components;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> 基础的控件库持有类。 用以实现自动加载配置的控件以及配置.
 */
public abstract class BaseComponents<T> {

    public static final int RES_NONE = -1;

    /**
     * 填充控件配置数据
     *
     * @param object
     *         配置数据面向的目标
     */
    public abstract void fill(T object);

    protected final void fill(String name, String packageName, T object) {

        Class<?> resClass = null;

        try {
            // For example, name "anim" with package p loads class p.R$anim; if that fails the
            // trace is printed and nothing is filled.
            resClass = Class.forName(packageName + ".R$" + name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (resClass == null) {
            return;
        }

        // getDeclaredFields on the runtime class visits only fields declared there, not inherited
        // ones; a field with no same-named constant throws, is printed, and the loop moves on.
        Field[] fields = getClass().getDeclaredFields();

        for (Field field : fields) {
            try {

                Field idField = resClass.getField(field.getName());
                Class<?> idType = idField.getType();

                if (idType == int.class) {

                    int id = idField.getInt(null);
                    if (id != RES_NONE) {
                        set(field, object, id);
                    }

                } else if (idType == int[].class) {

                    int[] ids = (int[]) idField.get(null);
                    if (ids != null) {
                        set(field, object, ids);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected void set(Field field, T object, int resId) throws Exception {

    }

    protected void set(Field field, T object, int[] resIds) throws Exception {

    }
}
