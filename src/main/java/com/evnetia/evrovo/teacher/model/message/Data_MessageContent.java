/*
 * One message row: headurl, title, content and time strings, plus an integer count.
 */
package com.evnetia.evrovo.teacher.model.message;

public class Data_MessageContent
{
    public int count;
    public String headurl;
    public String title;
    public String content;
    public String time;
}
