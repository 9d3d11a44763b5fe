/*
 * A titled group of messages whose data list starts empty.
 */
package com.evnetia.evrovo.teacher.model.message;

import java.util.ArrayList;

public class Data_Message
{
    public String title;
    public ArrayList<Data_MessageContent> data;

    public Data_Message()
    {
        data=new ArrayList<>(0);
    }
}
