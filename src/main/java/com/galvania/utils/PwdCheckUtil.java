package com.galvania.utils;

import java.util.regex.Pattern;

/** The login-password rule: 6 to 12 characters, letters and digits only. */
public class PwdCheckUtil {

    private static final Pattern LETTER_OR_DIGIT = Pattern.compile("^[A-Za-z0-9]{6,12}$");

    public static boolean isLetterOrDigit(String password) {
        return password != null && LETTER_OR_DIGIT.matcher(password).matches();
    }
}
