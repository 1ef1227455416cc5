/*
 * Formats a double as a display string, either always with two decimals or without the fraction
 * when the first three decimal places are zero.
 */
package com.solsarix.szfjzxy.tool.utils;

import java.text.DecimalFormat;

/**
 * 数字处理类
 */
public class NumberUtil {

    /**
     * Double类型转String
     * 小数位数不足补零
     *
     * @param number 需要处理的变量
     * @return 字符串类型变量
     */
    public static String doubleToString(double number) {
        DecimalFormat format = new DecimalFormat("0.00");
        String result = format.format(number);
        return result;
    }

    /**
     * 精确到千分位为整数时输出整数，否则保留2位小数
     * @param doubleNumber 需要处理的double数字
     * @return 字符串类型
     */
    public static String doubleTrans(double doubleNumber) {
        //如果doubleNumber精确到千分位为整数,则直接转换为整型字符串
        if ((int) doubleNumber * 1000 == (int) (doubleNumber * 1000)) {
            // The cast applies before the multiply. For 2.0005 both sides are 2000, so the result
            // is "2". For 2.5 the sides are 2000 and 2500, so the result is "2.50".
            return String.valueOf((int) doubleNumber);
        }
        DecimalFormat format = new DecimalFormat("######0.00");
        String result = format.format(doubleNumber);
        return result;
    }
}
