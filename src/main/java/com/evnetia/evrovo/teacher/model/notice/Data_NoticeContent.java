/*
 * Notice payload in which the counts default to 0 and the strings to null.
 */
package com.evnetia.evrovo.teacher.model.notice;

public class Data_NoticeContent {
    public int all_student_total=0;
    public int finished_student_total=0;
    public String homework_title,homework_description,homework_deadline,current_time;
}
