package evrovo.evnetia.com.lib_vk.tools;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * 对象与字符串互转(存入 SharedPreferences 用),列表元素需可序列化
 */
public class Helper_Object {

    /**
     * 列表序列化后转成 Base64 字符串
     */
    public static String listToString(List list) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        objectOutputStream.close();
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Base64 字符串还原成列表
     */
    public static List stringToList(String string) throws IOException, ClassNotFoundException {
        byte[] bytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
        List list = (List) objectInputStream.readObject();
        objectInputStream.close();
        return list;
    }
}
