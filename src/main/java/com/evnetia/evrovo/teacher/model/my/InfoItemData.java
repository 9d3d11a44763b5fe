package com.evnetia.evrovo.teacher.model.my;

public class InfoItemData
{
    public String title;
    /**
     * canclick defaults to false, so an item is not clickable unless set.
     */
    public boolean canclick=false;
    public String content;
    public String left_iv_url;   //url
    public String right_iv_url;    //url
}
