/*
 * A simple pair of a title string and a marks string.
 */
package com.evnetia.evrovo.teacher.model.layout;

public class TaskMarkData
{
    public String title;
    public String marks;
}
