/*
 * Common base for server responses: fastjson fills result_code and result_message from the JSON
 * keys of the same names, and NetBase treats result_code as the success flag.
 */
package evrovo.evnetia.com.lib_vk.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.xutils.http.annotation.HttpResponse;

import evrovo.evnetia.com.lib_vk.net.JsonResponseParser;

@HttpResponse(parser = JsonResponseParser.class)
public class BaseBean implements Serializable {
    @JSONField(name = "result_code")
    public int result_code;
    @JSONField(name = "result_message")
    public String result_message;

    public BaseBean() {
    }
}
