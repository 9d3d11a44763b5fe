/*
 * A student list message row: headurl, name, title, content and time strings, plus the integer
 * re_count.
 */
package com.evnetia.evrovo.teacher.model.message;

public class Data_MessageStudentListContent
{
    public String headurl;
    public String name;
    public int re_count;
    public String title;
    public String content;
    public String time;


}
