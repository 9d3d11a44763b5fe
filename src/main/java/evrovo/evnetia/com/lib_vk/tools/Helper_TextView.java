/*
 * Colors the first match of a substring inside a TextView's current text.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class Helper_TextView {

    public static void changeTextSimpleColor(TextView tv, int color, String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(tv.getText());
        // Only the first match is colored. A null str throws, and an empty str matches at 0 with a
        // zero-length span.
        int start = tv.getText().toString().indexOf(str);
        if (start != -1) {
            // For text "Total: 12" and str "12", start is 7 and the span covers 7 to 9. With
            // SPAN_EXCLUSIVE_INCLUSIVE, text typed at the end of the span also takes the color.
            ssb.setSpan(new ForegroundColorSpan(color), start,
                    start + str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(ssb);
        }
    }

}
