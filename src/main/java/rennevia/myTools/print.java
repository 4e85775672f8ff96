/*
 * Logging helpers that tag each message with the caller's source position, for example
 * "(MainActivity.java:42)", found by walking the current thread's stack. string and memory write
 * through android Log.e, object converts its argument to JSON with Gson and passes it to
 * print_line.printJson, and all and json hand the object to Logg. string, object and memory first
 * check the constant is_show_log and return at once when it is "0".
 */
package rennevia.myTools;

import android.util.Log;

import com.google.gson.Gson;

import java.util.logging.Logger;

import me.logg.Logg;

public class print {
    /**
     * Switch for string, object and memory: "0" makes them return without logging, and any other
     * value lets them log.
     */
    private static final String is_show_log = "1";// 1显示

    public static void all(Object msg_y) {
        print_info_for_all(msg_y);
    }

    protected static void print_info_for_all(Object msg_y) {
        String caller = getStackTraceFormatter();
        Logg.e(":---:" + caller, msg_y);
    }


    public static void json(Object msg) {
        print_info_for_json(msg);
    }

    protected static void print_info_for_json(Object msg_obj) {
        String caller = getStackTraceFormatter();
        Logg.json(":---:" + caller, msg_obj);
    }

    public static void string(String info) {
        // is_show_log is "1", so this condition is false and logging is never skipped.
        if (is_show_log.equals("0")) {
            return;
        }else {
            print_info_string(info);
        }
    }
    public static void object(Object info) {
        if (is_show_log.equals("0")) {
            return;
        }else {
            Gson gson = new Gson();
            String results = gson.toJson(info);
            print_info(results);
        }
    }
    public static void memory() {
        if (is_show_log.equals("0")) {
            return;
        }else {
            // Runtime sizes are in bytes; dividing twice by 1024 gives whole megabytes, with any
            // remainder dropped.
            int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024/1024;
            long total_size = (int) Runtime.getRuntime().totalMemory() / 1024/1024;
            long free_size = (int) Runtime.getRuntime().freeMemory() / 1024/1024;
            print_info_string("--->最大可用内存: "+ maxMemory+"M");
            print_info_string("--->应用程序已获得内存: "+ total_size+"M");
            print_info_string("--->已获得内存中未使用内存: "+ free_size+"M");
        }
    }


    protected static void print_info(String msg) {
        String caller = getStackTraceFormatter();
        print_line.printJson(":---:" + caller, msg);
    }

    protected  static void print_info_string(String msg_str) {
        String caller = getStackTraceFormatter();
        try {
            // Failures while writing the log are swallowed so logging never interrupts the caller.
            Log.e(":---:" + caller, msg_str);
        } catch (Exception e) {

        }
    }

    private static String getStackTraceFormatter() {
        StackTraceElement stack = getCurrentStackTrace();
        if (stack == null) {
            return "";
        }

        // StackTraceElement.toString ends with "(File.java:line)", so cutting from the last '('
        // keeps only that part.
        String stackTrace = stack.toString();
        int indexLeft = stackTrace.lastIndexOf('(');
        return stackTrace.substring(indexLeft, stackTrace.length());
    }

    private static StackTraceElement getCurrentStackTrace() {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int last_stack_index = -1;
        // The search starts at frame 5, past the frames of getStackTrace and this class's own
        // helper calls. A frame that is directly followed by a java.util.logging.Logger frame is
        // skipped.
        for (int i = 5; i < stacks.length; i++) {
            StackTraceElement target = stacks[i];
            if (!print.class.equals(Logger.class)) {
                if (i < stacks.length - 1) {
                    if (stacks[i + 1].getClassName().equals(Logger.class.getName())) {
                        continue;
                    }
                }
            }
            // Each frame from this class moves the saved index to the frame after it. Because the
            // loop keeps going, the index ends just past the last print frame on the stack, which
            // is taken as the caller.
            if (target.getClassName().equals(print.class.getName())) {
                // 调用者在下一帧，跳过它继续查找
                i++;
                last_stack_index = i;
            }
        }
        return last_stack_index != -1 ? stacks[last_stack_index] : null;
    }
}
