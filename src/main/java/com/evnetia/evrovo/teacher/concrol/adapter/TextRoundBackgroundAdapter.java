/*
 * Shows round labelled tiles in one of two modes fixed at construction: a student's answers, one
 * tile per question coloured by whether the answer is right, or summary tiles showing a head count
 * above an index. Every tile shares one click listener, which finds the tile data's position by
 * matching its index field and reports it through an optional callback set with
 * setTextRoundBackgroundAdapterInte.
 */
package com.evnetia.evrovo.teacher.concrol.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.model.layout.TextRoundBackgroundData;

import java.util.ArrayList;

public class TextRoundBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<TextRoundBackgroundData> datas;
    /**
     * True selects the answer mode; only the three-argument constructor can set it.
     */
    private boolean studentdetail = false;
    /**
     * Stays null until set, and clicks are then ignored.
     */
    private TextRoundBackgroundAdapterInte textRoundBackgroundAdapterInte;

    public TextRoundBackgroundAdapter(Context context, ArrayList<TextRoundBackgroundData> datas){
        this.context =context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }
    public TextRoundBackgroundAdapter(Context context , ArrayList<TextRoundBackgroundData> datas, boolean studentanswerdetail){
        this.context =context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.studentdetail = studentanswerdetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.main_item_textroundbackground,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextRoundBackgroundData data = datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String count ;
        String level;
        if (studentdetail){
            count = data.question_index+"";
            viewHolder.tv_content.setText(count);
            // Only status 1 gets the filled blue background; every other value gets the red
            // outline. The bottom text is hidden in both cases.
            if (data.question_answer_status == 1){//正确
                viewHolder.tv_content.setBackgroundResource(R.drawable.lib_bg_blue_round_solide_row);
                viewHolder.tv_buttom.setVisibility(View.GONE);

            }else {
                viewHolder.tv_content.setBackgroundResource(R.drawable.lib_bg_redlow_round_stoken);
                viewHolder.tv_buttom.setVisibility(View.GONE);
            }
        }else {
            // For total 5 and index 2 the tile reads 5人 with 2 below it.
            count = data.total+"人";
            level = data.index+"";

            viewHolder.tv_content.setText(count);
            viewHolder.tv_buttom.setText(level);


            viewHolder.tv_content.setBackgroundResource(R.drawable.lib_bg_blue_round_token);
            // The text colour is set only in this summary mode.
            viewHolder.tv_content.setTextColor(ContextCompat.getColor(context, R.color.gray_improtant));

            viewHolder.tv_buttom.setVisibility(View.VISIBLE);
        }

        // The data travels as the tag so the shared listener can read back which tile was clicked.
        viewHolder.tv_content.setTag(data);
        viewHolder.tv_content.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_content;
        TextView tv_buttom;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.textroundbackground_tv_content);
            tv_buttom = (TextView) itemView.findViewById(R.id.textroundbackground_tv_buttom);
        }
    }

    //设置点击事件的回调
    public void setTextRoundBackgroundAdapterInte(TextRoundBackgroundAdapterInte textRoundBackgroundAdapterInte){
        this.textRoundBackgroundAdapterInte = textRoundBackgroundAdapterInte;
    }

    //点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextRoundBackgroundData data = (TextRoundBackgroundData) v.getTag();
            // Stays 0 if no item matches. The loop does not stop at the first match, so with
            // duplicate index values the last matching position is reported; for index values 1,
            // 2, 2, clicking either tile with index 2 gives position 2.
            int index = 0;
            //查找与点击项 index 相同的数据所在的位置
            for (int i = 0 ; i < datas.size();i++){
                TextRoundBackgroundData dataOther = datas.get(i);
                if (dataOther.index == data.index)
                    index = i;
            }
            if(textRoundBackgroundAdapterInte != null){
                textRoundBackgroundAdapterInte.itemClick(data , index);
            }

        }
    };

    public interface TextRoundBackgroundAdapterInte{
        /**
         * index is the list position found by the click listener, not the data's own index field.
         */
        void itemClick(TextRoundBackgroundData data ,int index); //用接口回调的方式接收点击事件
    }

}
