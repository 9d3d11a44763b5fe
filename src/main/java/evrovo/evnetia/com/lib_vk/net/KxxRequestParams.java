/*
 * Extends xUtils RequestParams so every request sends and accepts JSON, and can dump its headers
 * as text for logging.
 */
package evrovo.evnetia.com.lib_vk.net;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

public class KxxRequestParams extends RequestParams {


    /**
     * The no-argument constructor also sets the JSON headers, so both ways of building the object
     * send them.
     */
    public KxxRequestParams() {
        setKxxHeader();
    }

    public KxxRequestParams(String uri) {
        super(uri, null, null, null);
        setKxxHeader();
    }

    public void setKxxHeader() {
        setHeader("content-type", "application/json");
        setHeader("Accept", "application/json");
    }

    /**
     * Joins each header as "key:value\r\n", so the two default headers give
     * "content-type:application/json\r\nAccept:application/json\r\n"; with no headers the result
     * is an empty string.
     */
    public String getPaHeaders() {
        List<Header> headers = getHeaders();
        Iterator<Header> iterator = headers.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            KeyValue keyValue = iterator.next();
            stringBuffer.append(keyValue.key);
            stringBuffer.append(":");
            stringBuffer.append(keyValue.getValueStr());
            stringBuffer.append("\r\n");
        }
        return stringBuffer.toString();
    }
}
