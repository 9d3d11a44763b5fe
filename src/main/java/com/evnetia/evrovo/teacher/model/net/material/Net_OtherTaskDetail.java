/*
 * Fetches material and notice records and their student lists with GET through the inherited
 * requestReturnWhat. Material calls key on material_id and notice calls key on homework_id. The
 * two student-list calls both parse into Data_TaskStudentDetail and add rows set to -1 with no
 * page value.
 */
package com.evnetia.evrovo.teacher.model.net.material;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.material.Data_Material;
import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.notice.Data_Notice;
import com.evnetia.evrovo.teacher.model.taskdetail.Data_TaskStudentDetail;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public class Net_OtherTaskDetail extends NetVKBase {
    public Net_OtherTaskDetail(Handler handler) {
        super(handler);
    }
    /**
     * Returns the material record itself, parsed as Data_Material; no paging keys are sent.
     */
    public  void getMaterial(int materialid,int what){
        HashMap<String,Object> mMaterialPara = new HashMap(0);
        mMaterialPara.put("material_id", materialid);
        requestReturnWhat(mMaterialPara,com.evnetia.evrovo.teacher.contast.VK_Config.MATERIAL, Data_Material.class,what, HttpMethod.GET);
    }
    public  void getMaterialStus(int materialId,int what){
        HashMap<String,Object> mStudentPara = new HashMap(0);
        mStudentPara.put("material_id", materialId);
        // rows is -1 with no page key, matching getNoticeStu and getAllTaskStudents in
        // Net_TaskStudents.
        mStudentPara.put("rows",-1);
        requestReturnWhat(mStudentPara,com.evnetia.evrovo.teacher.contast.VK_Config.MATERIAL_STUDENT, Data_TaskStudentDetail.class,what, HttpMethod.GET);
    }
    public  void getNotice(int homework_id,int what){
        HashMap<String,Object> mNoticePara = new HashMap(0);
        mNoticePara.put("homework_id", homework_id);
        requestReturnWhat(mNoticePara,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_NOTICE, Data_Notice.class,what, HttpMethod.GET);
    }    public  void getNoticeStu(int homework_id,int what){
        HashMap<String,Object> mNoticeStuPara = new HashMap(0);
        mNoticeStuPara.put("homework_id", homework_id);
        mNoticeStuPara.put("rows", -1);
        requestReturnWhat(mNoticeStuPara,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_NOTICE_STU, Data_TaskStudentDetail.class,what, HttpMethod.GET);
    }
}
