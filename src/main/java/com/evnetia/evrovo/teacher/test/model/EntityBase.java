package com.evnetia.evrovo.teacher.test.model;

import org.xutils.db.annotation.Column;

/**
 * xutils数据库实体的基类：自增主键id
 */
public abstract class EntityBase {

    @Column(name = "id", isId = true)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
