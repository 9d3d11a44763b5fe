/*
 * Paged payload whose data field carries the list of student entries.
 */
package com.evnetia.evrovo.teacher.model.studentitem;

import com.evnetia.evrovo.teacher.model.BasePage;

import java.util.ArrayList;

public class Data_StudentItem1  extends BasePage{
    public ArrayList<StudentItemData> data;
}
