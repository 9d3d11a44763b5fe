package evrovo.evnetia.com.lib_vk.net;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * xUtils 的响应解析器: 用 fastjson 把返回的 JSON 文本转成 @HttpResponse 标注的类型
 */
public class JsonResponseParser implements ResponseParser {

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    /**
     * resultType 带泛型信息(如 List&lt;T&gt;),fastjson 按它解析
     */
    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        return JSON.parseObject(result, resultType);
    }
}
