/*
 * Returns null only for an empty field; otherwise it trims, so "  ab " gives "ab" and input of
 * only spaces gives an empty string.
 */
package com.zalrobex.newworld.utils;

import android.widget.EditText;

public class EditTextUtil {
    public static String getTrimmedText(EditText editText) {
        String s = editText.getText().toString();
        if (s.length() == 0) {
            return null;
        } else {
            return s.trim();
        }
    }
}
