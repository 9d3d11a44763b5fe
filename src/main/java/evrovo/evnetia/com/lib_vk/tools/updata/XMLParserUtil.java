package evrovo.evnetia.com.lib_vk.tools.updata;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * 解析版本更新的 xml,标签名与 VersionInfo 的字段名相同:
 * versionName、versionCode、upDateLog、downloadURL、apkName
 */
public class XMLParserUtil {

    public static VersionInfo getUpdateInfo(InputStream is) throws Exception {
        VersionInfo info = new VersionInfo();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        int type = parser.getEventType();
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("versionName".equals(name)) {
                    info.versionName = parser.nextText().trim();
                } else if ("versionCode".equals(name)) {
                    info.versionCode = parser.nextText().trim();
                } else if ("upDateLog".equals(name)) {
                    info.upDateLog = parser.nextText();
                } else if ("downloadURL".equals(name)) {
                    info.downloadURL = parser.nextText().trim();
                } else if ("apkName".equals(name)) {
                    info.apkName = parser.nextText().trim();
                }
            }
            type = parser.next();
        }
        return info;
    }
}
