package com.melnelor.sz.tools.helper;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public class BeanHelper {

    public static <S, T> T covertBeanType(S source, Function<S, T> converter) {
	return converter.apply(source);
    }

    /**
     * A new instance of the target class, holding the source's properties of the same name.
     */
    public static <T> T copyProperties(Object source, Class<T> targetClass) {
	T target = BeanUtils.instantiateClass(targetClass);
	BeanUtils.copyProperties(source, target);
	return target;
    }

    public static <T> List<T> copyProperties(List<?> sources, Class<T> targetClass) {
	return sources.stream().map(source -> copyProperties(source, targetClass)).collect(Collectors.toList());
    }
}
