/*
 * Static helpers shared across the app's screens: starting activities and system intents (dialer,
 * QQ chat, share sheet), reading and writing text views by id, decoding local image files,
 * building Glide request options, showing Crouton, Snackbar and toast alerts, measuring screen
 * values, and a key-value config kept in the GreenDao session held by mmApplication. Methods that
 * cast their Context to Activity need an Activity; the rest accept any Context. set_config and
 * get_config read and write the same DAO, and get_config_all_print dumps all of its rows through
 * print.object. Many failures are caught and become a default return (null, 0 or an empty string)
 * or are ignored.
 */
package rennevia.myConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.GreenDao.mmcc_ddcc.config_beanDao;
import com.welrelio.config_bean;
import com.base.mmApplication;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mczpappkk.m3k_dd_4k.R;
import com.xuexiang.xui.utils.SnackbarUtils;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import xyz.bboylin.universialtoast.UniversalToast;

import rennevia.myTools.print;

public class myfunction {
    public static void go_activity(Context c, Class<?> next_java_class) {
        Intent intent = new Intent(c, next_java_class);
        c.startActivity(intent);
    }

    public static void setView(Context c, int _id, String txt) {
        // Looks the id up in the activity's whole window, so the Context must be an Activity. A
        // missing id or a view that is not a TextView is silently ignored.
        View text_i_v = ((Activity)c).getWindow().getDecorView().findViewById(_id);
        if (text_i_v instanceof EditText) {
            ((EditText)text_i_v).setText(txt);
        } else if (text_i_v instanceof TextView) {
            ((TextView)text_i_v).setText(txt);
        }
    }
    /**
     * Returns the text of the TextView or EditText with this id, or "" when the id is not found or
     * the view shows no text.
     */
    public static String getView(Context c,int _id){
        View text_i_v = ((Activity)c).getWindow().getDecorView().findViewById(_id);
        if (text_i_v instanceof EditText) {
            return ((EditText)text_i_v).getText().toString();
        } else if (text_i_v instanceof TextView) {
            return ((TextView)text_i_v).getText().toString();
        }
        return "";
    }

    public static Bitmap getBitmap_fromLocalPath(String getPath) {
//        获取bitmap通过路径
        try {
            // The stream is closed once decoded. A missing file gives null, and so does an
            // undecodable file, via decodeStream.
            FileInputStream fis = new FileInputStream(getPath);
            Bitmap imgbitmap = BitmapFactory.decodeStream(fis);
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return imgbitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The authority is the package name plus ".fileprovider", for example
     * "com.example.app.fileprovider"; FileProvider.getUriForFile throws if no provider with that
     * authority covers the file's directory.
     */
    public static Uri get_local_uri(Context c, String img_path) {
//路径转uri
        return FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", new File(img_path));
    }

    public static void call_phone(Context c, String phone_number_str) {
        try {

            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            // NEW_TASK lets a non-activity Context start it, and any failure, such as having no
            // dialer, is swallowed.
            Intent phoneIntent = new Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:"
                    + phone_number_str));
            // 启动
            phoneIntent
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(phoneIntent);
        } catch (Exception e) {
        }
    }

    public static void yanchi_finish(Context c) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread such as the UI thread; the Context must be an Activity, which is finished
        // 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Activity)c).finish();
            }
        }, 2000);
    }

    public static   void send_qq_message(Context activity,String qq) {
        // The chat intent is sent only after the installed-package scan finds QQ; otherwise a
        // message is only logged and nothing is started.
        if (isQQClientAvailable(activity)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq+"&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            print.string("未安装QQ");
        }
    }

    public static   boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for an exact name match; a null list is treated as not
        // installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static  int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            // Reads this app's own package info; on NameNotFoundException the code stays at its
            // initial 0.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }



    public static RequestOptions get_glide4_config_yuan() {
        RequestOptions options4= null;
        options4 = new RequestOptions();
        // All three option builders decode at 200x200 px. Here a 100 px corner radius is half of
        // that side, so the image comes out as a circle, with the face image for both the
        // placeholder and the error state.
        options4.override(200,200);

        options4.placeholder(R.mipmap.face);
        options4.transform(new RoundedCorners(100));
        options4.error(R.mipmap.face);
        return options4;
    }
    public static RequestOptions get_glide4_config_hu() {
        RequestOptions options4= null;
        options4 = new RequestOptions();
        options4.override(200,200);

        options4.placeholder(R.mipmap.image_empty);
        // A 20 px radius gives a square with slightly rounded corners, and empty or error images
        // replace the face image used by the circular variant.
        options4.transform(new RoundedCorners(20));
        options4.error(R.mipmap.image_error);
        return options4;
    }

    /**
     * Same size and placeholder and error images as the rounded variant, but with no corner
     * transform, so corners stay square.
     */
    public static RequestOptions get_glide4_config_fang() {
        RequestOptions options4= null;
        options4 = new RequestOptions();
        options4.override(200,200);

        options4.placeholder(R.mipmap.image_empty);
        options4.error(R.mipmap.image_error);
        return options4;
    }

    public static void layout_ceng_alert(Context c, String inform_str) {
//绘制 弹框布局sp（statusbar 不占空间）  ceng  alert
        View info_v = View.inflate(c, R.layout.mm_list_mm_alert, null);

        // The layout must contain a TextView with id mm_a_test, since the cast would fail on any
        // other view type.
        View inform_view = info_v.findViewById(R.id.mm_a_test);
        TextView inform_text = (TextView) inform_view;
        inform_text.setText(inform_str);

        // The Crouton is attached to the activity window, so the Context must be an Activity.
        Crouton crouton = Crouton.make((Activity) c, info_v);
        crouton.show();

    }
    public static void layout_ceng_alert(View view,String inform_str) {
        // Colours come from the application context, so this overload works with any view that
        // Snackbar can attach to.
        Context appContext = mmApplication.getInstance();
        SnackbarUtils.Short(view,inform_str)
                .messageCenter()
                .backColor(appContext.getResources().getColor(R.color.alert_bg))		// 背景色
                .messageColor(appContext.getResources().getColor(R.color.alert_bg_front))
                .show();
    }


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Looks up the platform's own status_bar_height dimension by name; when it is absent
            // or the lookup throws, the result stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static  int getScreenWidth(Context context) {
        // Width in pixels of the default display, read from the WindowManager service.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.0, which
        // truncates to 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 提示需要登录后操作
     */
    public static void need_login_toast(){
        // Uses the application instance as its Context, so it can be called without an Activity.
        UniversalToast.makeText(mmApplication.getInstance(),"请登录后操作!", Toast.LENGTH_SHORT,1).showWarning();
    }


    public static void shareText(Context context,String shareTitle,String shareSubject,String shareContent){
        // Null or empty content ends the call with nothing started. Subject and title are
        // optional, and a non-empty title wraps the intent in a chooser that shows that title.
        if (shareContent==null || shareContent.equals("")){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (shareSubject!=null && !shareSubject.equals("")){
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        if (shareTitle!=null && !shareTitle.equals("")){
            ((Activity)context).startActivity(Intent.createChooser(intent, shareTitle));
        }else{
            ((Activity)context).startActivity(intent);
        }
    }
    public static void shareImg(Context context,String shareTitle,String shareSubject,String shareContent,Uri shareImgUri){
        // Only a null image Uri aborts. The subject and text extras are added only when they are
        // non-empty, and the Context must be an Activity because of the startActivity casts.
        if (shareImgUri==null){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, shareImgUri);
        if (shareSubject!=null && !shareSubject.equals("")){
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        if (shareContent!=null && !shareContent.equals("")){
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        }
        if (shareTitle!=null && !shareTitle.equals("")){
            ((Activity)context).startActivity(Intent.createChooser(intent, shareTitle));
        }else{
            ((Activity)context).startActivity(intent);
        }
    }

    public static void set_config(String key,String value){
        config_bean c_b=new config_bean();
        c_b.setMm_key(key);
        c_b.setMm_value(value);
        // Stores the pair with the DAO's insertOrReplace, so whatever GreenDao treats as the same
        // entity is overwritten rather than added again.
        mmApplication.getDaoInstant().getConfig_beanDao().insertOrReplace(c_b);
    }

    public static String get_config(String key){
        // At most one row whose key equals the argument is fetched. When none matches, get(0)
        // throws and the catch leaves out as "".
        List<config_bean> c_bs = mmApplication.getDaoInstant().getConfig_beanDao().queryBuilder().where(config_beanDao.Properties.Mm_key.eq(key)).limit(1).list();
        String out="";
        try {
            out=c_bs.get(0).getMm_value();
        }catch (Exception e){
        }
        return out;
    }
    public static void get_config_all_print(){
        // Loads every config row and logs the list as JSON.
        List<config_bean> c_bs = mmApplication.getDaoInstant().getConfig_beanDao().queryBuilder().list();
        print.object(c_bs);
    }



}
