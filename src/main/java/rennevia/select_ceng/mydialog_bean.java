package rennevia.select_ceng;

/** One row of ListViewDialog, posted on the EventBus when picked. */
public class mydialog_bean {
    /**
     * Both values are fixed at construction. Receivers tell rows apart by them.
     */
    private final int code;
    private final String message;

    public mydialog_bean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
