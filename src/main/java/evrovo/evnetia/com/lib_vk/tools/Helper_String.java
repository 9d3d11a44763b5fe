package evrovo.evnetia.com.lib_vk.tools;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class Helper_String {

    /**
     * 把文本中的 \\uXXXX 转成对应的字符
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                String hex = text.substring(i + 2, i + 6);
                try {
                    sb.append((char) Integer.parseInt(hex, 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // 不是合法的转义,原样保留
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /**
     * 小数转百分比文本: 0.45 -> "45%", 0.4567 -> "45.67%"
     */
    public static String getFormatPercentage(BigDecimal value) {
        return getPercentage(value).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * 小数转百分数(取整): 0.45 -> 45
     */
    public static BigDecimal getPercentagel(BigDecimal value) {
        return getPercentage(value).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal getPercentage(BigDecimal value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
