/*
 * One student entry, filled by fastjson from JSON keys of the same names.
 */
package com.evnetia.evrovo.teacher.model.studentitem;

import com.alibaba.fastjson.annotation.JSONField;

public class StudentItemData {
        @JSONField(name = "user_code")
        public  String user_code;
        @JSONField(name = "user_image")
        public  String user_image;
        @JSONField(name = "user_name")
        public  String user_name;
        /**
         * Starts false; fastjson sets it only if the JSON has a select key.
         */
        public  boolean select =false;
}
