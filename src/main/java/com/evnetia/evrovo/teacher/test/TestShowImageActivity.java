package com.evnetia.evrovo.teacher.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evnetia.evrovo.teacher.R;

import java.io.File;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class TestShowImageActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_showiamge);
    }


    public void showiamge(View view) {
        // Fixed image path. If no app handles viewing images, startActivity throws
        // ActivityNotFoundException.
        File file = new File("/sdcard/VKTeacher/crop/1487207968267.png");
        Intent it = new Intent(Intent.ACTION_VIEW);
        Uri muri = Uri.parse("file://" + file.getPath());
        it.setDataAndType(muri, "image/*");

        startActivity(it);
    }
}
