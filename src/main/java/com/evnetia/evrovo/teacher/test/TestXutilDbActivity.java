/*
 * Works with an xUtils database named test.db at version 2: onCreate gets the DbManager, and three
 * bound handlers use it. One saves a fixed PersonTable row, one logs the first row, and one
 * changes the first row's age and sex and writes it back. Each handler catches DbException and
 * only prints its stack trace, so a failed call changes nothing on screen.
 */
package com.evnetia.evrovo.teacher.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.test.model.MyTestData;
import com.evnetia.evrovo.teacher.test.model.PersonTable;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;

public class TestXutilDbActivity extends BaseFragmentActivity {

    private DbManager.DaoConfig dao;
    private DbManager db;
    private String tag = "TestXutilDbActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activty_xutildb);
        // db must be created here, before any handler runs, because every handler uses it
        // directly.
        dao = new DbManager.DaoConfig().setDbName("test.db").setDbVersion(2);
        db = x.getDb(dao);
    }

    public void save(View view) {

        PersonTable person = new PersonTable();
        person.setAge(9);
        person.setName("dd");
        person.setSalary("ff");
        person.setSex("fff");

        MyTestData myTestData = new MyTestData();
        myTestData.a = 1;
        myTestData.b = "ddd";
        myTestData.c = true;

        try {
            // Each press inserts another row with the same field values.
            db.save(person);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void get(View view) {
        try {
            // On an empty table findFirst has no row to return, and "null" is logged.
            PersonTable person = db.selector(PersonTable.class).findFirst();
            Log.v(tag, String.valueOf(person));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void up(View view) {
        try {
            // Only the first row returned by the selector is changed, and saveOrUpdate writes that
            // same object back.
            PersonTable person = db.selector(PersonTable.class).findFirst();
            // An empty table has no row to update.
            if (person == null) return;
            person.setAge(14);
            person.setSex("男");
            db.saveOrUpdate(person);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
