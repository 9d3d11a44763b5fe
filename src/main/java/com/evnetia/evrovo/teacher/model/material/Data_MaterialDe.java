/*
 * Material details with name, description, publish time, finished and overall student counts, and
 * a media list preset empty so it is never null after construction.
 */
package com.evnetia.evrovo.teacher.model.material;

import java.util.ArrayList;

public class Data_MaterialDe
{
    public String material_name;
    public String material_description;
    public String material_publish_time;
    public int finished_student_total;
    public int all_student_total;
    public ArrayList<Data_MaterialMedeaList> media_list;

    public Data_MaterialDe()
    {
        media_list=new ArrayList<>(0);
    }
}
