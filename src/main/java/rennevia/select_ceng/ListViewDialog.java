/*
 * Shows a list of mydialog_bean entries with a cancel and a confirm button, and keeps the dialog
 * at most 60% of the screen height. The constructor inflates the layout, then attaches the adapter
 * and button listeners. Both buttons only dismiss the dialog; a choice is reported by the adapter
 * when a row is tapped.
 */
package rennevia.select_ceng;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.mczpappkk.m3k_dd_4k.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewDialog extends Dialog {
    private Button okButton;//确定按钮
    private Button cancelButton;//取消按钮
    private final Context mContext;
    private ListView mListView;

    ListView  mmlistview;
    java.util.List<mydialog_bean> mcData = new ArrayList<mydialog_bean>();

    public ListViewDialog(Context context, List<mydialog_bean> beanList) {
        super(context);
        this.mContext = context;
        // The caller's list is kept by reference, replacing the empty list from the field
        // initializer.
        this.mcData = beanList;
        // initView must run first, because initListView uses the list view and buttons it finds.
        initView();
        initListView();
    }
    //初始化View
    private void initView() {
        View view = View.inflate(mContext, R.layout.content_dialog, null);
        mmlistview = (ListView) view.findViewById(R.id.mm_recyclerview_mmc);
        cancelButton = (Button) view.findViewById(R.id.quxiao);
        okButton = (Button) view.findViewById(R.id.ookk);
        setContentView(view);
    }
    //初始化ListView
    private void initListView() {
        // The dialog is handed to the adapter so a row tap can close it.
        mmdialog_lisctAdapter myAdapter = new mmdialog_lisctAdapter(mcData,mContext,ListViewDialog.this);
        mmlistview.setAdapter(myAdapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The decor view's height is only known after layout, so the cap is applied once the
        // window gains focus.
        if (!hasFocus) {
            return;
        }
        setHeight();
    }
    //对话框的高度最多为屏幕的60%
    private void setHeight() {
        Window window = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        int dialogHeight = window.getDecorView().getHeight();

        // Example: on a 2000 px screen the cap is 1200 px; a 1500 px dialog is set to 1200 px,
        // while a 900 px one keeps its own height.
        if (dialogHeight >= (int) (dm.heightPixels * 0.6)) {
            params.height = (int) (dm.heightPixels * 0.6);
        }
        window.setAttributes(params);
    }
}
