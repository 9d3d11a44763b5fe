/*
 * Pages through wrong-answer statistics in a ViewPager, building every page from the single
 * Data_SubjectData set through setData. The page count is fixed when the adapter is built.
 * getItemPosition returns POSITION_NONE, so each setData makes the pager discard and rebuild all
 * live pages with the new data. A page shows the question type, the question body in a web view,
 * per-option answer counts, the right answer and the explanation.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.subject.Data_CheckBox;
import com.evnetia.evrovo.teacher.model.subject.Data_SubjectData;

import evrovo.evnetia.com.lib_vk.widget.webview.BaseWebView;

public class ErrorAnswerStatisticsAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Activity context;
    private String baseUrl ;
    /**
     * Until setData is called, pages are built from this default instance.
     */
    private Data_SubjectData data=new Data_SubjectData();
    private int total;

    public ErrorAnswerStatisticsAdapter( Activity context,int total) {
        this.context = context;
        this.total=total;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(Data_SubjectData data) {
        this.data = data;
        // Together with POSITION_NONE, this forces existing pages to be rebuilt rather than kept.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return total;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=layoutInflater.inflate(R.layout.main_layout_erroeanswersbase,null);
        // Any exception while filling the content, such as missing answer data, is logged. The
        // page is still added with its base layout but without the content block.
        try {
            LinearLayout base_content= (LinearLayout) view.findViewById(R.id.erroeanswersbase_ll);
            LinearLayout content= (LinearLayout) layoutInflater.inflate(R.layout.main_layout_erroranswer_content,null);
            TextView tv_type= (TextView) content.findViewById(R.id.erroranswer_content_tv_type);
            // Type 1 is labelled a true/false question and type 2 a multiple-choice question;
            // other types keep the layout's own text.
            if (data.answer.type==1){
                tv_type.setText("判断题");
            }else if (data.answer.type==2){
                tv_type.setText("选择题");
            }
            BaseWebView webView= (BaseWebView) content.findViewById(R.id.erroranswer_content_webview_content);
            webView.init(context);
            webView.loadDataWithBaseURL(baseUrl,changeImgType(data.question_body), "text/html","utf-8",null);

            LinearLayout ll_textvalue = (LinearLayout) content.findViewById(R.id.erroranswer_content_ll_text_value);
            // With no option list, the option row is left empty.
            if (data.answer.body!=null) {
                for (int i = 0; i < data.answer.body.size(); i++) {
                    Data_CheckBox option = data.answer.body.get(i);
                    LinearLayout ll_textvaluecontent = (LinearLayout)  layoutInflater.inflate(R.layout.main_layout_text_value, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                    ll_textvaluecontent.setLayoutParams(params);
                    TextView tv_va_tv = (TextView) ll_textvaluecontent.findViewById(R.id.text_value_tv);
                    TextView text_content_tv = (TextView) ll_textvaluecontent.findViewById(R.id.text_content_tv);

                    // Concatenation with "" makes the value a String before it is shown.
                    tv_va_tv.setText(""+option.answer_index);
                    ll_textvalue.addView(ll_textvaluecontent);
                    text_content_tv.setText(option.selected_total+"人");

                }
            }
            TextView tv_rightoption= (TextView) content.findViewById(R.id.erroranswer_content_tv_right_option);
            tv_rightoption.setText(data.right_answer);
            BaseWebView analysisWebView= (BaseWebView) content.findViewById(R.id.erroranswer_content_wb_analysis);
            analysisWebView.init(context);
            analysisWebView.loadDataWithBaseURL(baseUrl,changeImgType(data.question_explain), "text/html","utf-8",null);
            base_content.addView(content);
        }catch (Exception e){
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    /**
     * Uppercase IMG tags are lowercased first, so the second pass styles them too. For example,
     * "<IMG src=a>" becomes "<img style=\"vertical-align:middle;...max-width:100%\" src=a>". Each
     * matched whitespace character becomes a single space, and a null html throws.
     */
    public static String changeImgType(String html){
        return html.replaceAll("<IMG\\s","<img ")
                .replaceAll("<img\\s","<img style=\"vertical-align:middle;margin:10px 0 10px 0; max-width:100%\" ");
    }


    /**
     * Wraps content in a div limited to the full width.
     */
    public static String changebody(String content){
        return " <div style=\"max-width:100%; \">"+content+" </div>";
    }

}
