/*
 * Builds an HTTP request from a map, sends it through xUtils, parses the reply with fastjson into
 * the caller's type and reports the outcome as a Message to the Handler. The public entry points
 * store the target type, the result code and the dealbean flag in fields, then pass through
 * basequest or postFile to request. These fields belong to the instance, so a second call made
 * before the first reply arrives replaces the type and code the first callback will use.
 * Subclasses can hook in through editParms, before sending, and returnBean, on success.
 */
package evrovo.evnetia.com.lib_vk.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.x;

import timber.log.Timber;

import evrovo.evnetia.com.lib_vk.contast.Config_SysMessage;
import evrovo.evnetia.com.lib_vk.model.BaseBean;
import evrovo.evnetia.com.lib_vk.tools.Helper_Phone;
import evrovo.evnetia.com.lib_vk.tools.Helper_String;

public class NetBase {
    /**
     * Rebuilt on every call, logged in request, and set to null in onFinished once the call ends.
     */
    public KxxRequestParams params;
    /**
     * Target type for fastjson. The parsed object is cast to BaseBean, so a type outside that
     * hierarchy ends in the "服务端异常" error with code 121.
     */
    private Type type;
    private Handler handler;
    /**
     * -100 means no code was given, so sedBean falls back to ACCESS_SERVER_SUCCESSFUL.
     */
    private int what = -100;
    /**
     * When true, a successful bean goes to returnBean instead of the Handler. The *DealBean
     * methods set it, and nothing here clears it.
     */
    private boolean dealbean = false;
    /**
     * When true, the raw response string goes to sedBean without parsing or a result_code check.
     */
    private boolean returnstring = false;

    public NetBase(Handler handler) {
        this.handler = handler;
    }

    public void postReturnWhat(HashMap<String, Object> mMap, String path, Type tClass, int what) {
        this.what = what;
        basequest(mMap, path, tClass, HttpMethod.POST);
    }


    public void requestReturnWhat(HashMap<String, Object> mMap, String path, Type tClass, int what, HttpMethod method) {
        this.what = what;
        basequest(mMap, path, tClass, method);
    }


    public void postDealBean(HashMap<String, Object> mMap, String path, Type tClass, int what) {
        dealbean = true;
        this.what = what;
        basequest(mMap, path, tClass, HttpMethod.POST);
    }

    public void requestDealBean(HashMap<String, Object> mMap, String path, Type tClass, int what, HttpMethod method) {
        dealbean = true;
        this.what = what;
        basequest(mMap, path, tClass, method);
    }


    /**
     * For GET and DELETE, each map entry becomes a query parameter. Any other method sends the
     * whole map as a JSON body, so {"id": 5} becomes the body {"id":5}. An exception while
     * building is only printed, and the request is still sent.
     */
    public void basequest(HashMap<String, Object> mMap, String path, Type tClass, final HttpMethod method) {
        this.type = tClass;
        params = new KxxRequestParams(path);
        Timber.i("请求参数%s", mMap.toString());
        try {
            if ((method == HttpMethod.GET) || (method == HttpMethod.DELETE)) {
                Iterator<Map.Entry<String, Object>> iter = mMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Object> entry = iter.next();
                    params.addParameter(entry.getKey(), entry.getValue());
                }
            } else {
                String msg = JSON.toJSON(mMap).toString();
                params.setBodyContent(msg);
            }
            // Runs after the parameters are filled and before sending, so a subclass can add or
            // change anything.
            editParms(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        request(method);
    }


    /**
     * Sends a multipart request. When bodyparamenter is false, the map goes as a JSON string in a
     * field named "msg"; when it is true, the map is not sent at all. Every value in mappath must
     * be a File, or the cast fails, code 119 is reported and no request is made.
     */
    public void postFile(HashMap<String, Object> mMap, String path, Type tClass, HashMap<String, Object> mappath, boolean bodyparamenter, int what, HttpMethod method) {
        this.what = what;
        Log.v("请求地址", path);
        this.type = tClass;
        params = new KxxRequestParams(path);
        Log.v("请求参数", mMap.toString());
        try {
            if (!bodyparamenter) {
                String msg = JSON.toJSON(mMap).toString();
                params.addBodyParameter("msg", msg);
            }
            Iterator<Map.Entry<String, Object>> iter = mappath.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = iter.next();
                String key = entry.getKey();
                File val = (File) entry.getValue();
                params.addBodyParameter(key, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendErrorMessage("出错了！", 119);
            return;
        }
        request(method);
    }


    /**
     * Synchronized on this instance. It checks connectivity first, and if there is none it reports
     * SYSTEM_NETWORK_NO_CONNECT without sending anything.
     */
    private synchronized void request(final HttpMethod method) {
        Timber.i("请求头: %s", params.getPaHeaders());
        Timber.i("请求信息: %s", params.toString());
        // 判断网络连接状态
        if (Helper_Phone.isNetworkConnected()) {
            x.http().request(method, params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Timber.i("服务端返回: %s", Helper_String.decodeUnicode(result));
                    try {
                        if (returnstring) {
                            sedBean(result);
                        } else {
                            // A null or empty body can parse to null, and dealResult reports that
                            // case as ACCESS_SERVER_FAILED_NO_DATA.
                            BaseBean baseBean = (BaseBean) JSONObject.parseObject(result, type);
                            dealResult(baseBean);
                        }
                    } catch (Exception e) {
                        sendErrorMessage("服务端异常", 121);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Timber.i("服务端返回onError" + ex.toString());
                    // Transport failures reach the Handler as code 121, with the exception text
                    // added to the message.
                    sendErrorMessage("网络访问异常" + ex.toString(), 121);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // A cancelled call is only logged, and the Handler receives nothing.
                    Timber.i("取消访问" + cex.toString());
                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, so params is cleared after every
                    // outcome.
                    params = null;
                }
            });
        } else {
            sendErrorMessage("网络连接失败", Config_SysMessage.SYSTEM_NETWORK_NO_CONNECT);
        }
    }


    /**
     * Empty hook for subclasses, called from basequest only and not from postFile.
     */
    public void editParms(KxxRequestParams params) {

    }

    /**
     * Codes: ACCESS_SERVER_SUCCESSFUL success, ACCESS_SERVER_FAILED server-reported failure,
     * ACCESS_SERVER_FAILED_NO_DATA empty or null parse result.
     */
    private void dealResult(BaseBean baseBean) {

        // A bean whose result_code is not the success code is reported with the server's
        // result_message, or with "出错了！" when that is null.
        if (baseBean != null) {
            if (baseBean.result_code == Config_SysMessage.ACCESS_SERVER_SUCCESSFUL) {
                if (dealbean) {
                    returnBean(baseBean);
                } else {
                    sedBean(baseBean);
                }
            } else {
                if (baseBean.result_message != null) {
                    sendErrorMessage(baseBean.result_message, Config_SysMessage.ACCESS_SERVER_FAILED);
                } else {
                    sendErrorMessage("出错了！", Config_SysMessage.ACCESS_SERVER_FAILED);
                }
            }
        } else {
            sendErrorMessage("服务器异常！", Config_SysMessage.ACCESS_SERVER_FAILED_NO_DATA);
        }
    }


    /**
     * The Message carries the text in obj and the code in what, so the Handler tells errors apart
     * by what.
     */
    public void sendErrorMessage(String message, int messagewhat) {
        Message msg = handler.obtainMessage();
        msg.obj = message;
        msg.what = messagewhat;
        handler.sendMessage(msg);
    }

    /**
     * The Message code is the what given by the caller, or ACCESS_SERVER_SUCCESSFUL when none
     * was given.
     */
    public void sedBean(Object mbean) {
        Message msg = handler.obtainMessage();
        msg.obj = mbean;
        if (what != -100) {
            msg.what = what;
        } else {
            msg.what = Config_SysMessage.ACCESS_SERVER_SUCCESSFUL;
        }
        handler.sendMessage(msg);
    }

    /**
     * Empty hook. A request made through postDealBean or requestDealBean sends nothing to the
     * Handler on success unless a subclass overrides this.
     */
    public void returnBean(BaseBean baseBean) {

    }
}
