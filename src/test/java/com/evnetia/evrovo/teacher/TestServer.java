package com.evnetia.evrovo.teacher;

import com.evnetia.evrovo.teacher.server.ApiServer;

/**
 * Starts the API stand-in once per JVM and points the app at it (vk.host, vk.update.url), before
 * VK_Config is loaded. The system properties are the only state, since each Robolectric sandbox
 * loads its own copy of this class.
 */
public class TestServer {

    public static void start() throws Exception {
        if (System.getProperty("vk.host") == null) {
            ApiServer server = ApiServer.start(0);
            System.setProperty("vk.host", server.baseUrl());
            System.setProperty("vk.update.url", server.updateUrl());
        }
    }
}
