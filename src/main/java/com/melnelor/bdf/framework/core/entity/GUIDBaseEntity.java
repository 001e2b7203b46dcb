/*
 * Mapped superclass that gives each entity a database-generated integer key and a random UUID
 * string, filled in just before the entity is first persisted.
 */
package com.melnelor.bdf.framework.core.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

/**
 * 实体基类：生成的主键 id 和全局唯一的 guid
 */
@MappedSuperclass
public abstract class GUIDBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private Integer id;

    /**
     * 36 is the length of a UUID's text form: 32 hex digits plus 4 hyphens.
     */
    @Column(length = 36)
    private String guid;

    @PrePersist
    void generateGuid() {
	// A guid already set before saving is kept, and only a null one is generated.
	if (guid == null) {
	    guid = UUID.randomUUID().toString();
	}
    }
}
