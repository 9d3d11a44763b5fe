/*
 * Builds the parameter maps for adding, removing and listing the students of a classroom, and
 * hands each one to the send methods inherited from NetVKBase, which run its addOther hook before
 * calling the superclass. The two changes go through postReturnWhat with Data_Student as the
 * response type. The two lists go through requestReturnWhat with HttpMethod.GET and
 * Data_StudentItem. Every call passes the caller's what value through unchanged.
 */
package com.evnetia.evrovo.teacher.model.net.student;

import android.os.Handler;

import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;
import com.evnetia.evrovo.teacher.model.studentitem.Data_StudentItem;
import com.evnetia.evrovo.teacher.model.user.Data_Student;

import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

public class Net_Student extends NetVKBase {
    public Net_Student(Handler handler) {
        super(handler);
    }

    public void deleteStudents(int classroomid, List students, int what){
        HashMap<String,Object> params=new HashMap<>();
        params.put("classroom_id",classroomid);
        params.put("remove_user_code",students);

        postReturnWhat(params,com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_STUDENT_REMOVE,Data_Student.class,what);

    }
    public void addStudents(int classromid, List students, int what){

        HashMap<String,Object> params=new HashMap<>();
        params.put("classroom_id",classromid);
        params.put("new_user_code",students);
        // Posts to CLASSROOM_STUDENT, the same URL constant that getStudentsDe requests with GET.
        postReturnWhat(params,com.evnetia.evrovo.teacher.contast.VK_Config.CLASSROOM_STUDENT,Data_Student.class,what);
    }

    public void getStudents(int classid,int classroom_id,int what){
            HashMap<String,Object> params=new HashMap<>();
            params.put("class_id",classid);
            params.put("classroom_id",classroom_id);
            // rows is fixed at -1 here and in getStudentsDe, and no caller can change it.
            params.put("rows",-1);
            requestReturnWhat(params, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_STUDENT, Data_StudentItem.class,what, HttpMethod.GET);
    }

    public void getStudentsDe(int classroom_id,int what){
        HashMap<String,Object> params=new HashMap<>();
        params.put("classroom_id",classroom_id);
        params.put("rows",-1);
        requestReturnWhat(params, com.evnetia.evrovo.teacher.contast.VK_Config.CLASSROOM_STUDENT, Data_StudentItem.class,what, HttpMethod.GET);
    }



}
