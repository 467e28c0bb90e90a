/*
 * Checks the format of phone numbers and email addresses against precompiled patterns; null always
 * fails.
 */
package com.ixvavik.znaetmama.znaetmama_android.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public final class Misc {

    /**
     * matches() needs the whole string to match, so "" and "+123" fail and "0123" passes.
     */
    private static final Pattern PHONE = Pattern.compile("[0-9]+");
    /**
     * Requires 1–256 allowed characters, an @, a domain label that starts with a letter or digit,
     * and at least one more dot-separated label.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private Misc() {
    }

    /**
     * True when the phone number consists of digits only.
     */
    public static boolean isValid(String phoneNumber) {
        return phoneNumber != null && PHONE.matcher(phoneNumber).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
