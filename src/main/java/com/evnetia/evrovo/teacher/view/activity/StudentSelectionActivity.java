/*
 * Lets the user pick students from a list and add them to, or remove them from, the classroom
 * whose id comes in the intent, with the intent's type extra choosing the mode. Students are
 * loaded through Net_Student, whose replies come back to initHandlerLocal as message codes: 3
 * carries a student list, while 1 and 2 confirm an add or a delete and trigger a reload. The full
 * list is kept in datas and the filtered, visible rows in datas_search, which the adapter reads.
 * Each row's select flag holds its checkbox state, and the top-right action sends the user_code of
 * every selected visible row. In add mode a title dropdown switches the source classroom, and
 * finishing after a change broadcasts an update to MainActivity.
 */
package com.evnetia.evrovo.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.concrol.adapter.StudentSelectAdapter;
import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;
import com.evnetia.evrovo.teacher.model.classroom.Data_ClassRoomContent;
import com.evnetia.evrovo.teacher.model.net.student.Net_Student;
import com.evnetia.evrovo.teacher.model.studentitem.Data_StudentItem;
import com.evnetia.evrovo.teacher.model.studentitem.StudentItemData;

import java.util.ArrayList;
import java.util.List;

import evrovo.evnetia.com.lib_vk.activity.BaseFragmentActivity;
import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;
import evrovo.evnetia.com.lib_vk.tools.Helper_TextView;
import evrovo.evnetia.com.lib_vk.widget.dialog.SingleStringSelectDialog;
import evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver;

public class StudentSelectionActivity extends BaseFragmentActivity implements StudentSelectAdapter.InteStudentAdapter,SingleStringSelectDialog.onSelect{

    /**
     * Static, so the mode read in initLocalView is shared by every instance; TYPE_ADDSTUDENT and
     * TYPE_DELETESTUDENT are the two values the rest of the code branches on.
     */
    public static int TYPE;
    public static int TYPE_ADDSTUDENT = 0;
    public static int TYPE_DELETESTUDENT = 1;
    private RecyclerView recyclerView;
    /**
     * Holds the students from the last list reply, while datas_search holds the subset matching
     * the search text and is the list handed to the adapter, so the adapter sees changes only
     * through clear and addAll on it.
     */
    private ArrayList<StudentItemData> datas = new ArrayList<>(0);
    private ArrayList<StudentItemData> datas_search = new ArrayList<>(0);
    /**
     * Reused buffer of user_code values, refilled by getAddStudentsToList for each add or delete
     * request.
     */
    private ArrayList<String> selects = new ArrayList<>(0);
    private Net_Student net_student;
    private SearchView searchView;
    private StudentSelectAdapter adapter;
    private int classroomid;
    private CheckBox cb_all;
    private TextView tv_head;
    private RelativeLayout rl_head;
    private List<Data_ClassRoomContent> data_grades;
    private String[] grades;
    private int classid;
    private SingleStringSelectDialog singleStringSelectDialog;
    /**
     * Has one entry per stored classroom, in the same order as grades and data_grades, so a dialog
     * index maps straight to all three.
     */
    private ArrayList<StringSelectDialogData> datas_grades = new ArrayList<>(0);
    /**
     * Set once an add or delete reply arrives; finish reads it to decide whether MainActivity is
     * told to refresh.
     */
    private boolean updateMainactivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_studentselect);
    }

    @Override
    public void initLocalView() {

        // The intent must carry type and classroomid; -1 is the default that marks a missing
        // extra.
        TYPE = getIntent().getIntExtra("type",-1);
        classroomid = getIntent().getIntExtra("classroomid",-1);
        if (TYPE == -1|| classid == -1|| classroomid == -1){
            showToast("参数错误");
            finish();
        }

        recyclerView = (RecyclerView) findViewById(R.id.studentselect_recycleview);
        searchView = (SearchView) findViewById(R.id.studentselect_searchv);
        // setIconified(false) shows the search field already expanded rather than as an icon.
        searchView.setIconified(false);
        rl_head = (RelativeLayout) findViewById(R.id.studentselect_rl_head);
        cb_all = (CheckBox) findViewById(R.id.studentselect_cb);
        tv_head = (TextView) findViewById(R.id.studentselect_tv_head);
        Helper_TextView.changeTextSimpleColor(tv_head,
                getResources().getColor(R.color.blue_improtant),"6");
    }

    @Override
    public void initLocalData() {

        net_student = new Net_Student(baseHandler);


        // Builds the dropdown entries from the stored classrooms and marks the first one as
        // selected; with no stored classrooms the screen closes.
        data_grades = SharePre_User.getClass_rooms();
        if (data_grades != null&&data_grades.size()>0){
            grades = new String[data_grades.size()];
            for (int i=0;i<data_grades.size();i++){
                grades[i]=data_grades.get(i).name;
                StringSelectDialogData dialogData = new StringSelectDialogData();
                dialogData.str=grades[i];
                if (i==0)
                    dialogData.select=true;
                datas_grades.add(dialogData);
            }
        }else {
            showToast("没有课堂班级数据");
            finish();
        }

        // Add mode starts on the first classroom's id as classid and loads that list. Delete mode
        // hides select-all and loads the current members of classroomid.
        if (TYPE==TYPE_ADDSTUDENT){

            if (grades==null){
                setTitleText("暂无年级选择");
            }else {
                classid = data_grades.get(0).id;
                setRsTitle(datas_grades.get(0).str, this);
                initTopRight();
            }
            getClassStudents();
        }else if (TYPE==TYPE_DELETESTUDENT){
            setTitleText("成员管理");
            cb_all.setVisibility(View.GONE);
            initTopRight();
            getClassStudentsDe();
        }

        datas.clear();
        datas_search.clear();
        datas_search.addAll(datas);

        // The adapter is bound to the datas_search object itself, so later changes to that list
        // appear after notifyDataSetChanged.
        adapter = new StudentSelectAdapter(this,datas_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initTopRight() {
        // Both branches send the selected codes, and the trailing request code, 1 or 2, tells
        // initHandlerLocal which reply it is handling.
        setRightText(TYPE==TYPE_ADDSTUDENT?"添加":"删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点右上角添加或者删除成员
                if (TYPE==TYPE_ADDSTUDENT){
                    net_student.addStudents(classroomid,getAddStudentsToList(),1);
                }else if (TYPE==TYPE_DELETESTUDENT){
                    net_student.deleteStudents(classroomid,getAddStudentsToList(),2);
                }
            }
        });
    }

    @Override
    public void initLocalListener() {
        //列表选择回调
        adapter.setSelectionListener(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Case-sensitive substring match on user_name. Rows with a null name never match,
                // and an empty query keeps every row with a name. The visible rows are unchecked
                // so that only picks made after filtering are sent; the selected count and the
                // select-all box start over with them.
                ArrayList<StudentItemData> ds = new ArrayList<>(0);
                for (StudentItemData item : datas){
                    if (item.user_name!=null&&item.user_name.contains(s)){
                        ds.add(item);
                    }
                }
                datas_search.clear();
                datas_search.addAll(ds);
                for (StudentItemData item : datas_search){
                    item.select = false;
                }
                setSelectPeopleCount(0);
                cb_all.setChecked(false);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // The head row toggles select-all only while the checkbox is visible, which rules out
        // delete mode.
        if (cb_all.getVisibility()!=View.GONE) {
            rl_head.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Opens the classroom dropdown under the title. changeStatue runs once on open and
            // again on dismiss, so the title's state flips back when the dialog closes.
            case R.id.basef_select_srrl_time:{
                if (grades!=null){
                    sr_title.changeStatue();
                    singleStringSelectDialog = new SingleStringSelectDialog(this, datas_grades);
                    singleStringSelectDialog.setOnSelect(this);
                    singleStringSelectDialog
                            .anchorView(tv_title)
                            .offset(-10, 5)
                            .gravity(Gravity.BOTTOM)
                            .showAnim(new BounceTopEnter())
                            .dismissAnim(new SlideTopExit())
                            .dimEnabled(false)
                            .show();
                    singleStringSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            sr_title.changeStatue();
                        }
                    });
                }

            } break;
            // Flips select-all and applies it to the visible rows only, while hidden rows keep
            // their flags. For example, with 5 of 20 rows shown after a search, checking it marks
            // those 5 and shows a count of 5.
            case R.id.studentselect_rl_head:{ //全选
                cb_all.setChecked(!cb_all.isChecked());
                if (cb_all.isChecked()){
                    setSelectPeopleCount(datas_search.size());
                    for (StudentItemData item : datas_search){
                        item.select = true;
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    setSelectPeopleCount(0);
                    for (StudentItemData item : datas_search){
                        item.select = false;
                        adapter.notifyDataSetChanged();
                    }
                }

            } break;
        }
    }

    @Override
    public void initHandlerLocal(Message msg) {
        super.initHandlerLocal(msg);
        switch (msg.what){
            case 1:{
                BaseBean baseBean = (BaseBean) msg.obj;
                showToast(baseBean.result_message);
                //添加成功重新获取班级学生接口
                getClassStudents();
                updateMainactivity = true;
            } break;
            case 2:{
                BaseBean deleteBaseBean = (BaseBean) msg.obj;
                showToast(deleteBaseBean.result_message);
                //删除成功重新获取班级学生接口
                getClassStudentsDe();
                updateMainactivity = true;
            } break;
            // Both loaders reply with code 3. The new list replaces datas and is copied into
            // datas_search, which also clears any search filter. An empty list shows the error
            // view and hides the right-hand action, since there is nothing to act on; a list with
            // rows hides the error view and shows the action again.
            case 3:{
                Data_StudentItem data_studentItem = (Data_StudentItem) msg.obj;
                // A reply with no data, or with a null inner list, is treated as an empty list.
                datas = data_studentItem.data != null && data_studentItem.data.data != null
                        ? data_studentItem.data.data : new ArrayList<StudentItemData>(0);
                datas_search.clear();
                datas_search.addAll(datas);
                adapter.notifyDataSetChanged();

                if (datas.size()==0)
                {
                    showError(R.drawable.main_error_norecord,"没有学生！");
                    rl_right_tv.setVisibility(View.GONE);
                }else {
                    clickerror();
                    rl_right_tv.setVisibility(View.VISIBLE);
                }

            }break;
        }
    }

    @Override //列表回调，data列表选中统计个数
    public void addOrUnAdd() {
        // Recounts from the flags on each callback instead of keeping a running total, so the
        // figure matches the checked visible rows. For example, three checked rows show 已选择3人.
        int i = 0;
        for (StudentItemData studentItemData : datas_search){
            if (studentItemData.select)
                i++;
        }
        setSelectPeopleCount(i);
    }

    @Override//年级菜单回调
    public void select(int which) {
        // Switches to the chosen classroom and reloads, with which indexing grades and data_grades
        // alike. The count and select-all reset because the old picks belonged to the previous
        // list.
        sr_title.setText(grades[which]);
        classid = data_grades.get(which).id;
        getClassStudents();
        setSelectPeopleCount(0);
        cb_all.setChecked(false);
    }

    private void getClassStudents(){
        net_student.getStudents(classid,classroomid,3);
    }
    private void getClassStudentsDe(){
        net_student.getStudentsDe(classroomid,3);
    }

    /**
     * Collects the user_code of checked rows in datas_search only, in display order. The returned
     * list is the shared selects field, refilled on each call.
     */
    private List getAddStudentsToList(){//把选中列表的学生加入list
        selects.clear();
        for (int i = 0;i<datas_search.size();i++){
            StudentItemData da = datas_search.get(i);
            if (da.select){
                selects.add(da.user_code);
            }
        }
        return selects;
    }
    private void setSelectPeopleCount(int i){//显示选中学生人数的文字
        // Writes the count and passes the same number to be colored red. For example, 12 gives
        // 已选择12人 with "12" highlighted.
        tv_head.setText("已选择"+i+"人");
        Helper_TextView.changeTextSimpleColor(tv_head,getResources().getColor(R.color.red_important),""+i);
    }

    @Override
    public void finish() {
        // The TYPE_UPDATE broadcast goes to MainActivity only when students were added or deleted.
        if (updateMainactivity)
            sentBaseBrodcase("com.evnetia.evrovo.teacher.MainActivity",MainReceiver.TYPE_UPDATE);
        super.finish();
    }
}
