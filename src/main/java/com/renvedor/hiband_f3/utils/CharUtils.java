/*
 * Classifies single chars by Unicode block: CJK ideographs, CJK symbols, half/full-width forms and
 * general punctuation. The string check, the count and the byte-length weight are all built on
 * that char test. isChineseByREG is separate and covers only the U+4E00–U+9FBF range.
 */
package com.renvedor.hiband_f3.utils;

import java.util.regex.Pattern;

/**
 * Unicode判断方法
 */

public class CharUtils {


    /**
     * Prints, for each sample, whether any of its chars falls in the matched blocks.
     */
    public static void main(String[] args) {
        String[] strings = {
                "www.sample.example",
                "!@#$%^&amp;*()_+{}[]|\"'?/:;&lt;&gt;,.",
                "！￥……（）——：；“”‘’《》，。？、",
                "不要啊",
                "やめて",
                "韩佳人",
                "한가인",
        };
        for (String str : strings) {
            System.out.println("===========&gt; 测试字符串：" + str);
            System.out.println("Unicode判断结果 ：" + isChinese(str));
            System.out.println("详细判断列表：");
            str.toCharArray();
        }
    }

    /**
     * 详细判断字符是否为中文
     *
     * @param c
     * @return
     */
    private static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串中是否包含中文
     * 中文字符和汉字符号返回true
     *
     * @param strName 待校验字符串
     * @return 是否包含中文
     */
    public static boolean isChinese(String strName) {
        // Returns on the first matching char. An empty string gives false.
        char[] ch = strName.toCharArray();
        for (int i = 0; i < strName.length(); i++) {
            char c = ch[i];
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将中文按三个字节长度计算长度
     * @param Char 需要检查的字符
     * @return
     */
    public static int checkLength(char Char) {
        // A matched char counts as 3, like the UTF-8 length of these BMP blocks; every other char
        // counts as 1.
        int charLength = 1;
        if (isChinese(Char)) {
            charLength = 3 ;
        }
        return charLength;
    }

    /**
     * 返回字符串的中文字符数
     * @param strName 需要检查的字符串
     * @return
     */
    public static int ChineseNumber(String strName) {
        // Counts every matching char: "不要啊" gives 3, and "！？" gives 2 because punctuation blocks
        // also match.
        int number = 0 ;
        char[] ch = strName.toCharArray();
        for (int i = 0; i < strName.length(); i++) {
            char c = ch[i];
            if (isChinese(c)) {
                number ++ ;
            }
        }
        return number;
    }

    /**
     * 判断字符串是否包含汉字
     * @param str
     * @return  true 包含汉字   false:不包含汉字
     */
    public static boolean isChineseByREG(String str) {
        if (str == null) {
            return false;
        }
        // Narrower than the block test: "！" matches isChinese but not this pattern. trim does not
        // change whether find succeeds.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FBF]+");
        return pattern.matcher(str.trim()).find();

    }
}
