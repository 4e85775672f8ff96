package rennevia.myTools;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a JSON string indented, one line at a time between two rules; text that is not JSON is
 * logged as it is.
 */
public class print_line {
    private static final String LINE = "════════════════════════════════════════════";

    public static void printJson(String tag, String msg) {
        String text = msg;
        try {
            // Only text starting with { or [ is re-indented. Other text is logged as it is.
            String trimmed = msg.trim();
            if (trimmed.startsWith("{")) {
                // toString(4) indents each level by four spaces.
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // Malformed JSON falls back to the raw text.
            text = msg;
        }
        Log.e(tag, LINE);
        // Each line gets its own entry so every line carries the border prefix.
        for (String line : text.split("\n")) {
            Log.e(tag, "║ " + line);
        }
        Log.e(tag, LINE);
    }
}
