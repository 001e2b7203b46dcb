/*
 * save delegates to whichever repository the subclass returns from getRepository.
 */
package com.melnelor.bdf.springboot.domain.springdata;

import java.io.Serializable;

public abstract class GenericDmnImpl<T, ID extends Serializable> implements GenericDmn<T, ID> {

    @Override
    public T save(T entity) {
	return getRepository().save(entity);
    }
}
