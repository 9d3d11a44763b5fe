/*
 * Shows a swipeable sequence of full-width images, whose drawable IDs arrive as the int array
 * extra "imageids", and closes once the user swipes past the last one. onCreate finds the pager,
 * attaches an adapter that builds one ImageView per ID, and then installs a scroll-state listener
 * that tracks the selected page. When a drag on the final page ends without the pager moving,
 * toLoginActivity runs the static callback registered through addIntroductionInte, if there is
 * one, and finishes the activity.
 */
package evrovo.evnetia.com.lib_vk.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.tools.ImageUtils;

/**
 * 引导页面
 */

public class IntroductionPageActivity extends Activity {
    private ViewPager myViewPager;
    /**
     * Starts at 0 to match setCurrentItem(0), because only later selections update it through
     * onPageSelected.
     */
    private int currentPage = 0;
    /**
     * True from the start of a drag until the pager begins settling.
     */
    private boolean isReturn;
    private int[] bit_map_resource;
    /**
     * Static, so one callback serves every instance, and it must be set before the user leaves the
     * last page.
     */
    private static IntroductionInte introductionInte;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_introductionpage);
        // The pager must be looked up before initData attaches the adapter to it.
        initVeiw();
        initData();
        initListener();
    }


    private void initVeiw() {
        myViewPager = (ViewPager) findViewById(R.id.introduction_viewpager);
    }

    private void initData() {
        bit_map_resource = getIntent().getIntArrayExtra("imageids");
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        myViewPager.setAdapter(myViewPagerAdapter);
        myViewPager.setCurrentItem(0); // 显示第一个页面
    }

    private void initListener() {
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // A drag that reaches idle without settling means the pager could not move, so
                // on the last page it counts as a swipe past the end.
                switch (arg0) {
                    case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
                        isReturn = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
                        isReturn = false;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
                        // Example with three images: on page 2, a drag toward a page 3 that does
                        // not exist goes straight to idle, isReturn is still true and 2 equals 3 -
                        // 1, so the activity exits.
                        if (isReturn &&
                                currentPage == bit_map_resource.length - 1) {
                            toLoginActivity();// 在最后一页继续滑动时离开引导界面
                        }
                        break;
                }
            }
        });
    }

    private class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bit_map_resource.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Paints the pager itself white each time a page is built, which shows behind images
            // that do not fill its height.
            container.setBackgroundColor(ContextCompat.getColor(IntroductionPageActivity.this, R.color.white));
            ImageView mImageView = new ImageView(IntroductionPageActivity.this);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bit_map_resource[position]);
            ImageUtils.setImageSizeFullwidth(IntroductionPageActivity.this, mImageView, bitmap);
            mImageView.setId(position);
            container.addView(mImageView, 0);
            // The ImageView is its own key, which is why isViewFromObject compares by identity and
            // destroyItem can cast the key back to a View.
            return mImageView;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager treat every page as changed, so notifyDataSetChanged rebuilds all
            // pages.
            return POSITION_NONE;
        }

    }

    private void toLoginActivity() {
        // With no callback registered, the activity only finishes.
        if (introductionInte != null) {
            introductionInte.toActivity();
        }
        finish();
    }

    public static void addIntroductionInte(IntroductionInte introductionInte1) {
        introductionInte = introductionInte1;
    }

    public interface IntroductionInte {
        void toActivity();
    }
}
