/*
 * Material detail response whose constructor presets data to an empty Data_MaterialDe, so data is
 * non-null before parsing.
 */
package com.evnetia.evrovo.teacher.model.material;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Data_Material extends BaseBean
{
    public Data_MaterialDe data;

    public Data_Material()
    {
        data =new Data_MaterialDe();
    }
}
