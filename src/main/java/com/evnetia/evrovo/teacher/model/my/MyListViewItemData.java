package com.evnetia.evrovo.teacher.model.my;

public class MyListViewItemData
{
    public String title;
    /**
     * src is an int, unlike the URL strings in InfoItemData; canclick defaults to false.
     */
    public int src;
    public boolean canclick;
}
