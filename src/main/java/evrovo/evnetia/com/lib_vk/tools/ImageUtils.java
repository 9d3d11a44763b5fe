package evrovo.evnetia.com.lib_vk.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

/**
 * 图片加载(universal-image-loader)
 */
public class ImageUtils {

    private static DisplayImageOptions displayImageOptions;

    /**
     * 取图片加载器,第一次使用时用默认配置初始化
     */
    public static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(x.app()));
        }
        return imageLoader;
    }

    /**
     * 通用显示配置: 内存和磁盘缓存,加载中/失败/空地址时显示浅灰底色
     */
    public static DisplayImageOptions getDisplayImageOptions() {
        if (displayImageOptions == null) {
            ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#E0E0E0"));
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(placeholder)
                    .showImageForEmptyUri(placeholder)
                    .showImageOnFail(placeholder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return displayImageOptions;
    }

    /**
     * 图片铺满屏幕宽度,高度按图片比例计算
     */
    public static void setImageSizeFullwidth(Context context, ImageView imageView, Bitmap bitmap) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = width * bitmap.getHeight() / bitmap.getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
    }
}
