/*
 * Sends one student's homework requests keyed by homework_id and user_code: one reads the detail,
 * one posts a teacher comment and one posts a score. The read goes through the inherited
 * requestReturnWhat with GET. The two writes use the inherited postDealBean and postReturnWhat.
 * The type field links putComment to the returnBean override.
 */
package com.evnetia.evrovo.teacher.model.net.homework;

import android.os.Handler;
import android.widget.Toast;

import com.evnetia.evrovo.teacher.model.homework.Data_StuHomeworkDetail;
import com.evnetia.evrovo.teacher.model.net.user.NetVKBase;

import java.util.HashMap;

import org.xutils.http.HttpMethod;
import org.xutils.x;

import evrovo.evnetia.com.lib_vk.model.BaseBean;

public class Net_HomeWork extends NetVKBase {
   public Net_HomeWork(Handler handler) {
      super(handler);
   }

   public void getDetail(int homeworkId, String userCode, int what) {
      HashMap<String, Object> params = new HashMap(0);
      params.put("homework_id", homeworkId);
      params.put("user_code", userCode);
      this.requestReturnWhat(params, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_STUDETAIL, Data_StuHomeworkDetail.class, what, HttpMethod.GET);
   }

   /**
    * Starts at 0 by Java default; putComment sets it to 1, the only value returnBean checks.
    */
   private int type;

   public void putComment(int homeworkId, String userCode, String comment, int what) {
      HashMap<String, Object> params = new HashMap(0);
      params.put("homework_id", homeworkId);
      params.put("user_code", userCode);
      params.put("comment", comment);
      // Set before postDealBean runs, so returnBean sees 1 from then on.
      type = 1;
      postDealBean(params, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_STUDETAIL, BaseBean.class, what);
   }

   @Override
   public void returnBean(BaseBean bean) {

      if (type==1){
         // Shows the server's result_message through the xUtils application context, so no
         // Activity reference is needed here.
         Toast.makeText(x.app(), ""+bean.result_message, Toast.LENGTH_SHORT).show();
      }
   }

   public void putScore(int homeworkId, String userCode, int score, int what) {
      HashMap<String, Object> params = new HashMap(0);
      params.put("homework_id", homeworkId);
      params.put("user_code", userCode);
      params.put("score", score);
      postReturnWhat(params, com.evnetia.evrovo.teacher.contast.VK_Config.CLASS_HOMEWORK_STUDSOURSE, BaseBean.class, what);
   }
}
