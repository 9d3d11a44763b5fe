/*
 * Holds an int type and a body list of index-and-count entries.
 */
package com.evnetia.evrovo.teacher.model.subject;

import java.util.ArrayList;

public class Data_AnswersStatics {
       public int type;
       public ArrayList<Data_CheckBox> body;
}
