/*
 * Base for the library's fragments. onCreateView inflates the layout ID from initFragmentLayout
 * into v, then calls initView, initData, initListner and initOrthers in that order, so each hook
 * can rely on the ones before it. A BaseFraHandler created in the constructor passes its messages
 * to initHandler, which subclasses override.
 */
package evrovo.evnetia.com.lib_vk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

//基本的fragment类
public abstract class BaseFragment extends Fragment {
    public LayoutInflater baseLayoutInflater;
    /**
     * Null until onCreateView runs, so findViewById below may only be called from the hooks or
     * later.
     */
    public View v;//根view
    public BaseFraHandler baseHandler;

    public BaseFragment() {
        initBaseHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseLayoutInflater = inflater;
        v = inflater.inflate(initFragmentLayout(), container, false);
        initView();
        initData();
        initListner();
        initOrthers();//其他初始化
        return v;
    }

    //根view代表的activity XMl 查找元素,根据id
    public View findViewById(int id) {
        return v.findViewById(id);
    }

    //初始化主页面的 XML文件
    public abstract int initFragmentLayout();

    //初始化功能的开关 定义变量
    public void initOrthers() {
    }

    //初始化view部分
    public void initView() {
    }

    //初始化 数据  网络请求为主
    public void initData() {
    }

    //初始化监听
    public void initListner() {
    }

    //初始化handler
    private void initBaseHandler() {
        // Created at construction with the no-argument Handler constructor, so it posts to the
        // Looper of the thread that built the fragment.
        baseHandler = new BaseFraHandler(this);
    }

    //处理handler
    public void initHandler(Message msg) {
    }


    //处理handler类 弱引用持有fragment
    public static class BaseFraHandler extends Handler {
        /**
         * Weak, so pending messages do not keep a discarded fragment alive; once the fragment is
         * collected, its messages are dropped.
         */
        private WeakReference<BaseFragment> baseFragment;

        public BaseFraHandler(BaseFragment baseFragment) {
            this.baseFragment = new WeakReference<BaseFragment>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (baseFragment.get() != null) {
                baseFragment.get().initHandler(msg);
            }
        }
    }
}
