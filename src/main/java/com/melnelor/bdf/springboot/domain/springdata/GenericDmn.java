/*
 * Domain-layer contract for saving an entity, with access to the repository that stores it.
 */
package com.melnelor.bdf.springboot.domain.springdata;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.io.Serializable;

public interface GenericDmn<T, ID extends Serializable> {
    T save(T entity);

    GuidCrudRepository<T, ID> getRepository();
}
