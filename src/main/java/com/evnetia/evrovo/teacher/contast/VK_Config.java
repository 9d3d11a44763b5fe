/*
 * Holds the app's server endpoint URLs and local storage paths as static strings. The endpoints
 * are built by appending a path to host, which itself comes from a system property. UPDATEURL is
 * read from its own property and does not depend on host. All values are fixed once, when the
 * class is first loaded.
 */
package com.evnetia.evrovo.teacher.contast;

import evrovo.evnetia.com.lib_vk.tools.Helper_SdCard;

public class VK_Config {
    /**
     * Read once at class load; setting the vk.host property afterwards changes neither host nor
     * any URL built from it.
     */
    public static final String host=System.getProperty("vk.host", "https://api.teacher-app.example/App1/api");

    /**
     * Private base for invite links, used only through getShareYQMUrl.
     */
    private static final String SHARE=VK_Config.host+"/classShare.php";
    /**
     * 版本检测
     */
    public static final String UPDATEURL = System.getProperty("vk.update.url", "https://update.app-updates.example/app/teacher/MobileAppVersion.xml");
    //登录
    public static final String USER_LOGIN = VK_Config.host+"/login";
    //修改用户密码
    public static final String USER_ED_PASSWORD = VK_Config.host+"/account";
    //用户信息
    public static final String USER_INFO = VK_Config.host+"/personal";

    //班级
    public static final String CLASSROOM = VK_Config.host+"/class";
    //班级信息
    public static final String CLASS_INFO = VK_Config.host+"/classroom";
    //班级欢迎信息
    public static final String CLASS_WELCOME = VK_Config.host+"/classroom_welcome";
    //班级学生列表
    public static final String CLASSROOM_STUDENT = VK_Config.host+"/classroom_student";
    //班级学生列表-移除学生
    public static final String CLASS_STUDENT_REMOVE = VK_Config.host+"/classroom_student_remove";
    //班级学生列表-某个学生
    public static final String CLASS_STUDENT = VK_Config.host+"/class_student";

    //班级任务列表
    public static final String CLASS_TASK = VK_Config.host+"/classroom_task";
    //班级未完成任务
    public static final String CLASS_TASK_INCOMPLE = VK_Config.host+"/classroom_task_handling";
    //班级任务详情
    public static final String CLASS_TASK_DETAIL = VK_Config.host+"/test";
    //班级任务报告
    public static final String CLASS_TASK_REPORT = VK_Config.host+"/test_report";
    //班级任务图表
    public static final String CLASS_TASK_CHART = VK_Config.host+"/test_report_score";
    //班级任务学生列表
    public static final String CLASS_TASK_STUDENTS = VK_Config.host+"/test_student";
    //班级学生答题详情
    public static final String CLASS_TASK_STUDENT_DETAIL = VK_Config.host+"/test_student_answer";
    //班级学生题答错列表
    public static final String CLASS_TASK_STUDENT_DETAILLIST = VK_Config.host+"/test_student_wrong_answer";
    //测验错题图表
    public static final String CLASS_TASK_WRONGCHART_DETAIL = VK_Config.host+"/test_wrong_answer_report";
    //班级任务错题图表
    public static final String CLASS_TASK_WRONGCHART = VK_Config.host+"/test_wrong";

    //班级作业列表
    public static final String CLASS_HOMEWORK_NOTICE = VK_Config.host+"/homework_with_notice";
    /**
     * Student-side variant of the homework and notice list endpoint above.
     */
    public static final String CLASS_HOMEWORK_NOTICE_STU = VK_Config.host+"/homework_with_notice_student";
    //班级作业详情
    public static final String CLASS_HOMEWORK_DETAIL = VK_Config.host+"/homework_with_file";
    //班级作业统计
    public static final String CLASS_HOMEWORK_REPORT = VK_Config.host+"/homework_with_file_report";
    //班级作业统计图表
    public static final String CLASS_HOMEWORK_CHART = VK_Config.host+"/homework_with_file_report_score";
    //班级作业某一次提交
    public static final String CLASS_HOMEWORK_STUDETAIL = VK_Config.host+"/homework_with_file_answer";
    //班级作业某一次提交评分
    public static final String CLASS_HOMEWORK_STUDSOURSE = VK_Config.host+"/homework_with_file_score";
    //班级作业提交学生列表
    public static final String CLASS_HOMEWORK_STUDENTS = VK_Config.host+"/homework_with_file_student";

    //班级学习资料列表
    public static final String MATERIAL = VK_Config.host+"/study_material";
    /**
     * Student-side variant of the study material list endpoint above.
     */
    public static final String MATERIAL_STUDENT = VK_Config.host+"/study_material_student";
    //关于
    public static final String ABOUT = VK_Config.host+"/about.html";

    //返回邀请码网址
    public static String getShareYQMUrl(String codestr){
        // Appends the code as given, without encoding; for example "abc" gives SHARE + "?id=abc".
        return SHARE +"?id="+codestr;
    }


    /**
     * Computed once at load from Helper_SdCard.getSdCardPath; the update, crop and attachment
     * folders below are all subfolders of it.
     */
    public static final String VK_MAIN_PATH = Helper_SdCard.getSdCardPath()+"/VKTeacher";
    public static final String VK_UPDATE = VK_MAIN_PATH +"/get";
    public static final String VK_CROP_PHOTO =VK_MAIN_PATH +"/crop";
    //附件
    public static final String VK_ENCLOSURE =VK_MAIN_PATH +"/附件";

}
