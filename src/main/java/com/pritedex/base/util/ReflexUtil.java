/*
 * Reflection helpers for generic ViewBinding bases: finds the class given as a type argument of
 * the nearest parameterized superclass, and calls a binding class's static inflate(LayoutInflater).
 */
package com.pritedex.base.util;

import android.view.LayoutInflater;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflexUtil {

    /**
     * 获取泛型参数的Class：从当前类向上找到第一个带泛型的父类，取第index个参数
     */
    @SuppressWarnings("rawtypes")
    public static Class getParadigmClass(Class<?> clz, int index) {
        Class<?> c = clz;
        // Checks each class's generic superclass from clz upward; index counts that superclass's
        // own type arguments.
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // A type variable or an out-of-range index moves the search up: for Leaf extends
                // Mid<Foo> and Mid<T> extends Base<T>, Leaf yields Foo, while Mid itself passes T
                // and continues to Base's superclass.
                if (index < args.length) {
                    Type arg = args[index];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        // For a parameterized argument such as List<String>, the raw class List is
                        // returned.
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException(clz + " has no class type argument at " + index);
    }

    /**
     * 调用ViewBinding的静态方法inflate(LayoutInflater)
     */
    @SuppressWarnings("unchecked")
    public static <T> T doViewBindingInflate(Class<T> bindingClass, LayoutInflater inflater) {
        try {
            // Needs a public static inflate(LayoutInflater); it is invoked with a null receiver
            // because it is static, and any failure becomes IllegalStateException.
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (T) method.invoke(null, inflater);
        } catch (Exception e) {
            throw new IllegalStateException("inflate " + bindingClass + " failed", e);
        }
    }
}
