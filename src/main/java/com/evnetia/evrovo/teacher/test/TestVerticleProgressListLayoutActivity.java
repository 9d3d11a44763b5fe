/*
 * Fills a VerticleProgressListLayout from the test_activity_verticleprogresslayout layout with six
 * generated report items during onCreate.
 */
package com.evnetia.evrovo.teacher.test;

import android.app.Activity;
import android.os.Bundle;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.onlineclass.Data_TaskReportChatContent;
import com.evnetia.evrovo.teacher.view.layout.VerticleProgressListLayout;

import java.util.ArrayList;

public class TestVerticleProgressListLayoutActivity  extends Activity{

    VerticleProgressListLayout layout;
   ArrayList<Data_TaskReportChatContent>  reportItems=new ArrayList<Data_TaskReportChatContent>(0);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_verticleprogresslayout);

        layout= (VerticleProgressListLayout) findViewById(R.id.verti);


        // Creates items 0 to 5, each with range "标题" plus its index and total equal to that index,
        // so the first has total 0 and the last total 5. The whole list is handed over once
        // through setData.
        for(int i=0;i<6;i++){
            Data_TaskReportChatContent data_taskReportChatContent=new Data_TaskReportChatContent();
            data_taskReportChatContent.range="标题"+i;
            data_taskReportChatContent.total=i;
            reportItems.add(data_taskReportChatContent);
        }
        layout.setData(reportItems);
    }
}
