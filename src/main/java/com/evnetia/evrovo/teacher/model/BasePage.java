/*
 * Holds the paging counters total, page and rows, each mapped to the JSON key of the same name;
 * the list page types in this document extend it.
 */
package com.evnetia.evrovo.teacher.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BasePage {
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "rows")
    public int rows;
}
