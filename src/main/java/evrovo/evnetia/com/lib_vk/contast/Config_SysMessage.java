package evrovo.evnetia.com.lib_vk.contast;

/**
 * 消息的代码，特殊尖端的消息需要处理的加在此类
 */
public class Config_SysMessage {

    //服务器访问成功返回的代码
    public final static int ACCESS_SERVER_SUCCESSFUL = 200;
    //服务器访问处理失败
    public final static int ACCESS_SERVER_FAILED = 119;
    //服务器没有data
    public final static int ACCESS_SERVER_FAILED_NO_DATA = 120;
    //网络连接超时异常 message
    public final static int SYSTEM_NETWORK_TIMEOUT = 100;
    //网络没有链接
    public final static int SYSTEM_NETWORK_NO_CONNECT = 121;

    //本地获取数据失败
    public final static int LOCAL_ERROR_DATA = 110;
}
