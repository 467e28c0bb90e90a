/*
 * Splits a phone string into country code, three-digit code and seven-digit number, counting
 * positions from the end. Only parsePhone creates instances, through the private constructor, and
 * the getters return the parts unchanged.
 */
package com.ixvavik.znaetmama.znaetmama_android.classes.misc;

import android.text.TextUtils;

public class Phone {
    private String mPhoneCode;
    private String mPhoneNumber;
    private String mPhoneCountryCode;

    private Phone(String phoneCode, String phoneNumber, String phoneCountryCode) {
        mPhoneCode = phoneCode;
        mPhoneNumber = phoneNumber;
        mPhoneCountryCode = phoneCountryCode;
    }

    public String getPhoneCode() {
        return mPhoneCode;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getPhoneCountryCode() {
        return mPhoneCountryCode;
    }

    /**
     * phone must be non-null. Spaces, dashes, plus signs and brackets are removed first; empty input,
     * or input made only of them, gives three empty parts.
     */
    public static Phone parsePhone(String phone) {
        String outCode = "";
        String outNumber = "";
        String outCountryCode = "";
        String s = phone.replace(" ", "").replace("-", "").replace("+","")
                .replace("(", "").replace(")", "");
        if (!TextUtils.isEmpty(s)) {
            // Under ten characters there is no room for a code, so the whole string becomes the
            // number.
            if (s.length() < 10) {
                outCode = "";
                outCountryCode = "";
                outNumber = s;
            } else {
                // The last ten characters are the code plus the number, and whatever precedes them
                // is the country code. For "+7 (912) 345-67-89", s is "79123456789", which gives
                // country "7", code "912" and number "3456789". Exactly ten characters leaves the
                // country code empty.
                outCountryCode = s.substring(0, s.length() - 10);
                outCode = s.substring(s.length() - 10, s.length() - 7);
                outNumber = s.substring(s.length() - 7, s.length());
            }
        }
        return new Phone(outCode, outNumber, outCountryCode);
    }
}
