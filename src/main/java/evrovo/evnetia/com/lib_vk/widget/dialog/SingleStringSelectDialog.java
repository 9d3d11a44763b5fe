/*
 * A popup list that shows one row per StringSelectDialogData, with a checkbox and highlighted text
 * on selected entries, and lets the user pick one. setUiBeforShow applies the optional width, then
 * builds rows from datas and tags each row with its index. The shared click listener uses that
 * index to toggle the row's checkbox. When an onSelect listener is set, it also rewrites every
 * entry's select flag so only the tapped one is true and reports the index; the popup then closes
 * either way. Selection goes by position, not by string, so duplicate strings stay distinct.
 */
package evrovo.evnetia.com.lib_vk.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;

import java.util.ArrayList;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.model.dialog.StringSelectDialogData;

/**
 * 单项，列表数据选择Dialog
 * 数据类型StringSelectDialogData，确保选择可能有重复数据
 */

public class SingleStringSelectDialog extends BasePopup<SingleStringSelectDialog> {
    private View v;
    private ArrayList<StringSelectDialogData> datas;
    /**
     * Parallel to datas: entry i is the row built for datas.get(i).
     */
    private ArrayList<View> views = new ArrayList<>(0);
    private onSelect onselect;
    /**
     * -1 keeps the width from the inflated layout.
     */
    private int width = -1;

    public SingleStringSelectDialog(Context context, ArrayList<StringSelectDialogData> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public View onCreatePopupView() {
        v = View.inflate(mContext, R.layout.lib_item_singlestringdialogmain, null);
        return v;
    }

    /**
     * 设置弹窗宽度
     * @param width
     * @return
     */
    public SingleStringSelectDialog setViewWidth(int width) {
        this.width = width;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        if (width != -1) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            v.setLayoutParams(params);
        }
        // The listener must exist before the loop below attaches it to each row.
        initListener();
        if (datas != null) {
            // Cleared so that indexes stay aligned with datas when the rows are rebuilt.
            views.clear();
            for (int i = 0; i < datas.size(); i++) {
                StringSelectDialogData data = datas.get(i);
                LinearLayout item = (LinearLayout) View.inflate(mContext, R.layout.lib_item_singlestringselect, null);
                TextView tv = (TextView) item.findViewById(R.id.item_singlestringselect_tv_title);
                CheckBox cb = (CheckBox) item.findViewById(R.id.item_singlestringselect_cb_select);

                tv.setText(data.str);
                cb.setChecked(data.select);
                // Selected entries use blue_improtant, all others gray_hint.
                tv.setTextColor(data.select ? ContextCompat.getColor(getContext(), R.color.blue_improtant) : ContextCompat.getColor(getContext(), R.color.gray_hint));

                ((LinearLayout) mWrappedView).addView(item);
                // The last row hides its divider line.
                if (i == datas.size() - 1) {
                    item.findViewById(R.id.item_singlestringselect_v_line).setVisibility(View.GONE);
                }
                item.setOnClickListener(onClickListener_local);
                // The index is stored as an Integer and cast back in onClick to find the row and
                // the data entry.
                item.setTag(i);
                views.add(item);

            }
        }
    }

    private View.OnClickListener onClickListener_local;


    private void initListener() {
        onClickListener_local = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int position = (int) view.getTag();
                    CheckBox cb = (CheckBox) views.get(position).findViewById(R.id.item_singlestringselect_cb_select);
                    cb.setChecked(!cb.isChecked());
                    if (onselect != null) {
                        // Example: with three entries, tapping row 2 sets the flags to false,
                        // false, true and then calls select(2).
                        udateData(position);
                        onselect.select(position);
                    }
                    // Runs whether or not a listener is set; any exception is printed and the
                    // popup stays open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 更新列表数据
     * @param position
     */
    private void udateData(int position) {
        // Clears every flag, then sets only the one at position, so exactly one entry stays
        // selected when position is in range.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).select = false;
            if (i == position) {
                datas.get(i).select = true;
            }
        }
    }


    public interface onSelect {
        void select(int position);
    }

    public void setOnSelect(onSelect onSelect) {
        this.onselect = onSelect;
    }
}
