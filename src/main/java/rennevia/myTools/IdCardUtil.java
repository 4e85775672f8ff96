/*
 * The checks run in a fixed order and stop at the first failure; each failure sets errMsg and
 * returns its code, 1 to 5. The input is trimmed and upper-cased first, so a lowercase x check
 * digit is accepted. errMsg is cleared only when every check passes.
 */
package rennevia.myTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-digit Chinese resident ID card number: its form, province code, date of birth and
 * check digit. isCorrect() answers 0 for a valid number, otherwise a code whose text is getErrMsg().
 */
public class IdCardUtil {
    private static final String PROVINCES =
            "11 12 13 14 15 21 22 23 31 32 33 34 35 36 37 41 42 43 44 45 46 50 51 52 53 54 61 62 63 64 65 71 81 82";
    /**
     * Weights of the first 17 digits in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: remainder 0 expects '1', and remainder 2 expects 'X'.
     */
    private static final String CHECK_DIGITS = "10X98765432";

    private final String idcard;
    private String errMsg = "";

    public IdCardUtil(String idcard) {
        // Null becomes an empty string, which then fails the length check with code 1.
        this.idcard = idcard == null ? "" : idcard.trim().toUpperCase();
    }

    public int isCorrect() {
        if (idcard.length() != 18) {
            errMsg = "身份证号码长度应该为18位";
            return 1;
        }
        if (!idcard.matches("\\d{17}[0-9X]")) {
            errMsg = "身份证号码除最后一位外都应为数字";
            return 2;
        }
        if (!PROVINCES.contains(idcard.substring(0, 2))) {
            errMsg = "身份证号码地区编码错误";
            return 3;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes impossible dates such as 19990230 throw instead of rolling
        // over into the next month.
        format.setLenient(false);
        try {
            Date birth = format.parse(idcard.substring(6, 14));
            // Also rejects any birth year whose first two digits compare as text below "19".
            if (birth.after(new Date()) || idcard.substring(6, 8).compareTo("19") < 0) {
                errMsg = "身份证号码出生日期无效";
                return 4;
            }
        } catch (ParseException e) {
            errMsg = "身份证号码出生日期无效";
            return 4;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only digits reach this loop, because the regex allows X in the last position alone,
            // which the loop skips.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Worked example: a sum of 189 gives 189 % 11 = 2, so the last character must be X.
        if (CHECK_DIGITS.charAt(sum % 11) != idcard.charAt(17)) {
            errMsg = "身份证号码校验码错误";
            return 5;
        }
        errMsg = "";
        return 0;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
