/*
 * Pairs one answer_index string with its selected_total count.
 */
package com.evnetia.evrovo.teacher.model.subject;

public class Data_CheckBox {
    public String answer_index;
    public int selected_total;
}
