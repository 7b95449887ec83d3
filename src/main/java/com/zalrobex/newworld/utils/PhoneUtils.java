/*
 * Static validators for phone numbers, 18-digit ID numbers and http(s) links, each returning false
 * for null instead of throwing. The phone and link checks are pure regex matches. The ID check
 * first matches the layout, then verifies the final character through a weighted sum.
 */
package com.zalrobex.newworld.utils;

import java.util.regex.Pattern;

public class PhoneUtils {

    // 中国大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 18 位居民身份证号：地区码、出生日期、顺序码、校验码
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    /**
     * (?i) makes the scheme case-insensitive. The host part must be non-empty and free of
     * whitespace, slash, ? and #, while the rest only has to be free of whitespace.
     */
    private static final Pattern URL = Pattern.compile("^(?i)https?://[^\\s/?#]+[^\\s]*$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isIdCardNumber(String idNumber) {
        if (idNumber == null || !ID_CARD.matcher(idNumber).matches()) {
            return false;
        }
        // The regex has already ensured the first 17 characters are digits, so charAt(i) - '0' is
        // 0 to 9. Example: 11010519491231002X sums to 167, and 167 % 11 = 2. CHECK_CODES.charAt(2)
        // is X, so it passes, while 110105194912310021 fails on its last digit.
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x pass the same as X.
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text).matches();
    }
}
