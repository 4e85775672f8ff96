/*
 * Stand-in for the android-edittext-validator library's FormEditText (not served here): an
 * EditText that reads its checks from its layout attributes in the app namespace, by name, so no
 * declare-styleable is needed: testType (nocheck, regexp, numeric, alpha, alphaNumeric, email,
 * phone, webUrl, ipAddress, domainName), customRegexp, emptyAllowed, emptyErrorString and
 * testErrorString (a text or @string reference). testValidity() sets the matching error on the
 * field and returns false when the text is empty (unless emptyAllowed) or fails its test.
 */
package com.andreabaccega.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.EditText;

public class FormEditText extends EditText {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private String testType = "nocheck";
    private String customRegexp = ".*";
    private boolean emptyAllowed;
    private String emptyErrorString = "This field cannot be empty";
    private String testErrorString = "Invalid value";

    public FormEditText(Context context) {
        super(context);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        testType = text(attrs, "testType", testType);
        customRegexp = text(attrs, "customRegexp", customRegexp);
        emptyAllowed = attrs.getAttributeBooleanValue(APP_NS, "emptyAllowed", false);
        emptyErrorString = text(attrs, "emptyErrorString", emptyErrorString);
        testErrorString = text(attrs, "testErrorString", testErrorString);
    }

    public boolean testValidity() {
        String value = getText().toString();
        if (value.isEmpty()) {
            if (emptyAllowed) {
                return true;
            }
            setError(emptyErrorString);
            return false;
        }
        if (!passes(value)) {
            setError(testErrorString);
            return false;
        }
        return true;
    }

    private boolean passes(String value) {
        switch (testType) {
            case "regexp":
                return value.matches(customRegexp);
            case "numeric":
                return value.matches("[0-9]+");
            case "alpha":
                return value.matches("[\\p{L} ]+");
            case "alphaNumeric":
                return value.matches("[\\p{L}0-9 ]+");
            case "email":
                return Patterns.EMAIL_ADDRESS.matcher(value).matches();
            case "phone":
                return Patterns.PHONE.matcher(value).matches();
            case "webUrl":
                return Patterns.WEB_URL.matcher(value).matches();
            case "ipAddress":
                return Patterns.IP_ADDRESS.matcher(value).matches();
            case "domainName":
                return Patterns.DOMAIN_NAME.matcher(value).matches();
            // Any other test type passes here, where the library has more types, such as
            // creditCard, that do check.
            default:
                return true;
        }
    }

    private String text(AttributeSet attrs, String name, String fallback) {
        int resourceId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resourceId != 0) {
            return getContext().getString(resourceId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value != null ? value : fallback;
    }
}
