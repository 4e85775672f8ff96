/*
 * Feeds the dialog's ListView with one text row per bean, showing its getMessage() value. Tapping
 * a row posts that bean on the default EventBus and then dismisses the dialog passed in. Whatever
 * subscribes to mydialog_bean events receives the choice.
 */
package rennevia.select_ceng;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mczpappkk.m3k_dd_4k.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class mmdialog_lisctAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<mydialog_bean> dataList;
    private Dialog mDialog;

    public mmdialog_lisctAdapter(List<mydialog_bean> dataList, Context context, Dialog mDialog) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.mDialog = mDialog;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows keep their holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.content_dialog_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mm_title = (TextView) convertView.findViewById(R.id.mm_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The final bean is captured by the click listener, which is set again on every bind so a
        // recycled row posts its current bean.
        final mydialog_bean oneData = dataList.get(position);  //一个MM
        viewHolder.mm_title.setText(oneData.getMessage());
        viewHolder.mm_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is posted before the dialog is dismissed.
                EventBus.getDefault().post(oneData);
                mDialog.dismiss();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView mm_title;

    }


}
