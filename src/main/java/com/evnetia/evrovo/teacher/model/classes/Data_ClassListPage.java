/*
 * A page of class entries: BasePage counters plus data, preset to an empty list so consumers never
 * see null after construction.
 */
package com.evnetia.evrovo.teacher.model.classes;

import com.alibaba.fastjson.annotation.JSONField;
import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_ClassListPage extends BasePage {
    @JSONField(name = "data")
    public ArrayList<Data_ClassListContent> data;

    public Data_ClassListPage() {
        data = new ArrayList<>(0);
    }
}
