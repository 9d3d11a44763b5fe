/*
 * One media item of a material, with its name and an integer media_type code.
 */
package com.evnetia.evrovo.teacher.model.material;

public class Data_MaterialMedeaList
{
    public String media_name;
    public int media_type;
}
