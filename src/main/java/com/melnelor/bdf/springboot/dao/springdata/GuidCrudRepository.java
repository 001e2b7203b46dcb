/*
 * Base CRUD repository marked NoRepositoryBean, so Spring Data creates beans only for the
 * interfaces that extend it.
 */
package com.melnelor.bdf.springboot.dao.springdata;

import java.io.Serializable;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface GuidCrudRepository<T, ID extends Serializable> extends CrudRepository<T, ID> {
}
