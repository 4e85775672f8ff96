package rennevia.myTools;

/**
 * Money arithmetic helpers.
 */
public class CalcUtils {

    /** The amount with exactly two decimals, e.g. 12.5 gives "12.50". */
    public static String baoliu_must(Double value) {
        // Locale.US keeps a dot separator on every device. A null value yields the text "null".
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
