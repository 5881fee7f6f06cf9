package com.veldavio.qixing.module.login.utils;

import android.widget.Button;

import java.util.regex.Pattern;

/**
 * Helpers of the sign-in screens.
 */
public class SignAboutUtil {
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}");

    /** A password is 6 to 16 letters and digits, with at least one of each. */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Enables or disables the button, drawing its background at the alpha (0-255). */
    public static void setLoginEnabledAndAlpha(Button button, int alpha, boolean enabled) {
        button.getBackground().mutate().setAlpha(alpha);
        button.setEnabled(enabled);
    }
}
