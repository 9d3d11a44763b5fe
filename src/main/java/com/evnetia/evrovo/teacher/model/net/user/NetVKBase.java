/*
 * Sits between the request classes and NetBase. Each of the four send overrides passes the
 * parameter map through addOther and then calls the same method on the superclass, so anything
 * added there reaches every request. editParms lets the base class edit the request parameters
 * first and then adds an authorization header taken from SharePre_User.
 */
package com.evnetia.evrovo.teacher.model.net.user;

import android.os.Handler;

import com.evnetia.evrovo.teacher.concrol.sharepre.SharePre_User;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

import evrovo.evnetia.com.lib_vk.net.KxxRequestParams;
import evrovo.evnetia.com.lib_vk.net.NetBase;

public class NetVKBase extends NetBase {
    public NetVKBase(Handler handler) {
        super(handler);
    }

    @Override
    public void postDealBean(HashMap<String, Object> params, String url, Type type, int tab) {
        addOther(params);
        super.postDealBean(params, url, type, tab);
    }

    @Override
    public void requestDealBean(HashMap<String, Object> params, String url, Type type, int tab, HttpMethod method) {
        addOther(params);
        super.requestDealBean(params, url, type, tab, method);
    }

    @Override
    public void postReturnWhat(HashMap<String, Object> params, String url, Type type, int what) {
        addOther(params);
        super.postReturnWhat(params, url, type, what);
    }

    @Override
    public void requestReturnWhat(HashMap<String, Object> params, String url, Type type, int what, HttpMethod method) {
        addOther(params);
        super.requestReturnWhat(params, url, type, what, method);
    }

    // Hook for parameters shared by every request; currently adds none.
    private void addOther(HashMap<String, Object> params){

    }

    @Override
    public void editParms(KxxRequestParams requestParams) {
        super.editParms(requestParams);
        // The header is read for each request rather than cached, so a newly stored value is used
        // from the next request on.
        requestParams.addHeader("authorization",SharePre_User.getAuthorization());

    }
}
