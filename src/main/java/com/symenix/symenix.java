/*
 * Runs a five-tab home screen whose tab fragments are created lazily and switched by hiding every
 * created tab and showing one, all in a single transaction. onCreate picks up tabs restored by
 * tag, wires the footer clicks, then asks the server for the user's info. With no stored token it
 * opens the login screen and finishes. Otherwise the reply picks the first tab and which footer
 * items appear, and stores the company name and id that the contact button needs. The activity
 * also requests five runtime permissions on Android 6.0+, and starts an update check when the
 * server's version code is above the installed one, first getting install-unknown-apps access on
 * Android 8.0+. Bus messages with codes 13 or 15 switch to tab 3 or 5.
 */
package com.symenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SoldaFen.SoftCretinAutoUpdateUtils;
import com.base.myBaseActivity;
import com.rendador.app_version_bean;
import com.rendador.bus_bean;
import com.rendador.no_login_beann;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.UserLogin;
import com.news.User_info;
import com.news.liaotian_chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class symenix extends myBaseActivity {
    private Context context;
    private ImageView indexImage1, indexImage2, indexImage3, indexImage4, indexImage5;
    private TextView indexTest1, indexTest2, indexTest3, indexTest4, indexTest5;
    private Fragment tab1, tab2, tab3, tab4, tab5;
    /**
     * Only the user-info reply in get_okhttp3_data_get_userinfo_firstOne reads this field, and
     * only when iswork is not "1". Footer clicks pass their own tab number to setSelect and never
     * update it.
     */
    private int select = 1;//这个值只用来接收传递过来的值，然后复制到 setSelect(select); 中

    /**
     * onActivityResult matches this code to rerun the update check after the unknown-sources
     * settings screen closes.
     */
    int REQUEST_CODE_UNKNOWN_APP = 10125;

    /**
     * Both stay empty until a user-info reply carries a company. While company_id is empty,
     * mmm_goutong does nothing.
     */
    String company_name = "";
    String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symenix);
        context = this;
        // After a recreate the fragment manager has put the tabs back: take them, so setSelect
        // shows and hides them instead of adding new ones.
        if (savedInstanceState != null) {
            tab1 = getSupportFragmentManager().findFragmentByTag("tab1");
            tab2 = getSupportFragmentManager().findFragmentByTag("tab2");
            tab3 = getSupportFragmentManager().findFragmentByTag("tab3");
            tab4 = getSupportFragmentManager().findFragmentByTag("tab4");
            tab5 = getSupportFragmentManager().findFragmentByTag("tab5");
        }
        register_event_bus();
        setStatusBar_chen_cm(2);
        // initView must run before any setSelect call, because setSelect writes to the footer icon
        // and text views it looks up. Nothing is shown in main_content until the user-info reply,
        // a footer click or a bus message calls setSelect.
        initView();
        // Read before the request starts, so the reply's non-iswork branch can use it to open the
        // tab the caller asked for.
        select = getIntent().getIntExtra("select", 1);//参数2是默认值，如果没有这个值就使用这里的值
        get_okhttp3_data_get_userinfo_firstOne();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();//要动态获取5个常用权限
        }

        // Runs before check_is_update_app, whose reply may lead to
        // SoftCretinAutoUpdateUtils.getInstance(...).check().
        SoftCretinAutoUpdateUtils.setIniCtrlData(context);
        check_is_update_app();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(final String  message){
        // Logs every String posted to the bus that reaches this subscriber, including the refresh
        // string this activity posts when footer 4 is clicked.
        print.string("接收普通："+message);
        if(message.equals("butongyi_reg_xieyiccc")){

        }
    }



    public void check_is_update_app(){
        // Asks /index/gettext with type=virsiontext and compares the returned server version code
        // with the installed code from myfunction.packageCode. Only a strictly greater server code
        // leads to handle_quanxian: server 12 against installed 11 starts the update path, while
        // 11 against 11 does nothing. A failed request is only logged.
        final HashMap<String, Object> okhttp3_get_data = new HashMap<>();
        okhttp3_get_data.put("type", "virsiontext");
        okhttp3net.getInstance().get("/index/gettext", okhttp3_get_data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                app_version_bean appABean = new Gson().fromJson(data, app_version_bean.class);
                int versionCode = myfunction.packageCode(context);
                if(appABean.getServer_app_version_code()>versionCode){
                    handle_quanxian();
                }
            }

            @Override
            public void onError(String error_msg) {
                Log.e("----onError----", error_msg);
            }
        });
    }

    /**
     * On Android 8.0+ without install permission, it opens this package's unknown-sources settings
     * screen and returns, and the check resumes in onActivityResult. Below 8.0, or when permission
     * is already held, the update check starts at once.
     */
    void handle_quanxian(){
        // 先判断是否有安装未知来源应用的权限：
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean isHasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!isHasInstallPermission) {//如果没有权限
                // 跳转至用户授权
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                return;
            }else{
                SoftCretinAutoUpdateUtils.getInstance(context, true).check();
            }
        }else{
            SoftCretinAutoUpdateUtils.getInstance(context, true).check();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check runs whatever resultCode comes back, so backing out of the settings screen
        // still starts it.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {//未知来源权限的访问返回
            SoftCretinAutoUpdateUtils.getInstance(context, true).check();
        }
    }

    //动态申请的5个权限中未授予的
    List<String> mPermissionList = new ArrayList<>();
    //缺少权限时， dialog弹框提示
    AlertDialog mPermissionDialog;
    /**
     * Ties the request made in initPermission to the matching branch of
     * onRequestPermissionsResult.
     */
    private final int mRequestCode = 100;//权限请求参数

    /**
     * The five runtime permissions checked by initPermission. All of them go into one request
     * whenever any one is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,//照相机
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//手机存储
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,//定位
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    //初始化权限，6.0及以上使用
    private void initPermission() {
        // Cleared first so that calling this again does not pile up entries from an earlier run.
        mPermissionList.clear();//清空权限列表中所有的权限
        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // This passes the full permissions array, not mPermissionList. Permissions already
            // granted are asked again, and mPermissionList only decides whether to ask at all.
            ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
        }
    }

    //这个里面是上一方法 申请权限的结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code go only to super.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // If any result is denied, the dialog is shown. An empty grantResults array,
                // which happens when the request is cancelled, shows nothing.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }

            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                showPermissionDialog();//提示跳转到系统设置权限页面
            }
        }
    }

    /**
     * The dialog is built once on the first denial and shown again after later denials. Both
     * buttons cancel it, and "设置" then opens this app's details page in system settings.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(context)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        // Relies on mPermissionDialog already existing; the dialog's own buttons are the only
        // callers, so it was built by showPermissionDialog.
        mPermissionDialog.cancel();
    }


    /**
     * 联系按钮
     * */
    public void mmm_goutong(View v){
        // Until a user-info reply has supplied company data there is no chat partner, so the click
        // is ignored.
        if(company_id.isEmpty()){return;}
        Intent gotoi = new Intent(context, liaotian_chat.class);
        gotoi.putExtra("duifang_uid", company_id);
        gotoi.putExtra("duifang_nickname", company_name);
        // The company's id and name become the chat partner, sent with usertype "2".
        gotoi.putExtra("usertype", "2");
        context.startActivity(gotoi);
    }


    /**
     * 获取用户信息
     * */
    public void get_okhttp3_data_get_userinfo_firstOne(){
        // With no stored token, it opens the login screen and finishes without any request.
        // Otherwise it sends GET /interfaces/info with no parameters and parses the reply twice:
        // first as no_login_beann to check the return code, then as user_info_bean for the screen
        // state.
        String token = myfunction.get_config("token");
        if(token.isEmpty()){
            startActivity(new Intent(context, UserLogin.class));
            ((Activity) context).finish();
            return;
        }
        final HashMap<String, Object> okhttp3_get_data = new HashMap<>();
        okhttp3net.getInstance().get("/interfaces/info", okhttp3_get_data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Parse errors or a missing return code are swallowed here, so such replies fall
                // through to the user_info_bean handling.
                try {
                    no_login_beann no_login_bean = new Gson().fromJson(data, no_login_beann.class);
                    // For return code "000001", the stored token is cleared, the login screen
                    // opens, this activity finishes and the rest of the reply is skipped.
                    if (no_login_bean.getReturncode().equals("000001")) {
                        myfunction.set_config("token", "");
                        Intent gotoi = new Intent(context, UserLogin.class);
                        startActivity(gotoi);
                        ((Activity) context).finish();
                        return;
                    }
                }catch (Exception e){}


                user_info_bean user_info_bean1 = new Gson().fromJson(data, user_info_bean.class);
                // Each later step has its own try block, so a missing field in one of them, such
                // as no company, does not stop the others.
                try {
                    // When iswork is "1", tab 2 is forced, footer 2 and the contact button appear,
                    // and footers 1 and 4 are hidden. Any other value opens the tab from the
                    // intent extra and reverses those visibilities. Example: extra select=4 with
                    // iswork "0" opens tab 4 and shows footers 1 and 4.
                    if (user_info_bean1.getIswork().equals("1")) {
                        setSelect(2);
                        findViewById(R.id.footer_1_linear).setVisibility(View.GONE);
                        findViewById(R.id.footer_2_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.footer_4_linear).setVisibility(View.GONE);
                        findViewById(R.id.mmm_goutong).setVisibility(View.VISIBLE);
                    } else {
                        setSelect(select);
                        findViewById(R.id.footer_1_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.footer_2_linear).setVisibility(View.GONE);
                        findViewById(R.id.footer_4_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.mmm_goutong).setVisibility(View.GONE);
                    }
                }catch (Exception e){}
                try {
                    company_name = user_info_bean1.getCompany().getName();
                    company_id = user_info_bean1.getCompany().getId();
                    print.string("company_name=" + company_name);
                    print.string("company_id=" + company_id);
                }catch (Exception e){}


                try {
                    // When isfinishinfo is "0", the User_info screen opens after a 1500 ms delay,
                    // on top of this activity.
                    if (user_info_bean1.getIsfinishinfo().equals("0")) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent gotoi = new Intent(context, User_info.class);
                                startActivity(gotoi);
                            }
                        }, 1500L);
                    }
                }catch (Exception e){}
            }

            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
            }
        });
    }


    /**
     * 获取用户信息
     * */
    public void get_okhttp3_data_get_userinfo() {
        // Sends the same request and handles the reply the same way as
        // get_okhttp3_data_get_userinfo_firstOne, except that it never calls setSelect. The tab
        // picked by a footer click therefore stays, while footer visibility, company data and
        // login state are refreshed. It runs on every footer click.
        String token = myfunction.get_config("token");
        if (token.isEmpty()) {
            startActivity(new Intent(context, UserLogin.class));
            ((Activity) context).finish();
            return;
        }
        final HashMap<String, Object> okhttp3_get_data = new HashMap<>();
        okhttp3net.getInstance().get("/interfaces/info", okhttp3_get_data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    no_login_beann no_login_bean = new Gson().fromJson(data, no_login_beann.class);
                    if (no_login_bean.getReturncode().equals("000001")) {
                        myfunction.set_config("token", "");
                        Intent gotoi = new Intent(context, UserLogin.class);
                        startActivity(gotoi);
                        ((Activity) context).finish();
                        return;
                    }
                }catch (Exception e){}


                user_info_bean user_info_bean1 = new Gson().fromJson(data, user_info_bean.class);
                try {
                    if (user_info_bean1.getIswork().equals("1")) {
                        findViewById(R.id.footer_1_linear).setVisibility(View.GONE);
                        findViewById(R.id.footer_2_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.footer_4_linear).setVisibility(View.GONE);
                        findViewById(R.id.mmm_goutong).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.footer_1_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.footer_2_linear).setVisibility(View.GONE);
                        findViewById(R.id.footer_4_linear).setVisibility(View.VISIBLE);
                        findViewById(R.id.mmm_goutong).setVisibility(View.GONE);
                    }
                }catch (Exception e){}
                try {
                    company_name = user_info_bean1.getCompany().getName();
                    company_id = user_info_bean1.getCompany().getId();
                    print.string("company_name=" + company_name);
                    print.string("company_id=" + company_id);
                }catch (Exception e){}


                try {
                    if (user_info_bean1.getIsfinishinfo().equals("0")) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent gotoi = new Intent(context, User_info.class);
                                startActivity(gotoi);
                            }
                        }, 1500L);
                    }
                }catch (Exception e){}
            }

            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only calls super. The fragment state saved there is what lets onCreate find the tabs
        // again by tag.
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        //文字
        indexTest1 = (TextView) findViewById(R.id.footer_1_text);
        indexTest2 = (TextView) findViewById(R.id.footer_2_text);
        indexTest3 = (TextView) findViewById(R.id.footer_3_text);
        indexTest4 = (TextView) findViewById(R.id.footer_4_text);
        indexTest5 = (TextView) findViewById(R.id.footer_5_text);
        //图片
        indexImage1 = (ImageView) findViewById(R.id.footer_1_image);
        indexImage2 = (ImageView) findViewById(R.id.footer_2_image);
        indexImage3 = (ImageView) findViewById(R.id.footer_3_image);
        indexImage4 = (ImageView) findViewById(R.id.footer_4_image);
        indexImage5 = (ImageView) findViewById(R.id.footer_5_image);
        //点击事件
        MainActivityOnClickListener mainActivityOnClickListener = new MainActivityOnClickListener();
        findViewById(R.id.footer_1_linear).setOnClickListener(mainActivityOnClickListener);
        findViewById(R.id.footer_2_linear).setOnClickListener(mainActivityOnClickListener);
        findViewById(R.id.footer_3_linear).setOnClickListener(mainActivityOnClickListener);
        findViewById(R.id.footer_4_linear).setOnClickListener(mainActivityOnClickListener);
        findViewById(R.id.footer_5_linear).setOnClickListener(mainActivityOnClickListener);
    }

    /**
     * 改变碎片
     *
     * @param select
     */
    public void setSelect(int select) {
        // Hides every tab created so far, then adds the requested tab on first use or shows it
        // again. It then highlights that tab's icon and text and commits. It does not dim the
        // other footers, so callers run resetTextImg first, except the user-info reply. Example:
        // with tab1 and tab3 already created, setSelect(3) hides both and shows tab3 again. A
        // number outside 1 to 5 hides every tab and shows none.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (select) {
            case 1:
                if (tab1 == null) {
                    tab1 = new HomeIndexFragment1();
                    // The tags "tab1" to "tab5" must match the findFragmentByTag lookups in
                    // onCreate, or a recreated activity would add duplicate tabs over the restored
                    // ones.
                    transaction.add(R.id.main_content, tab1, "tab1");
                } else {
                    transaction.show(tab1);
                }
                indexImage1.setImageResource(R.mipmap.foot_1_hover);
                indexTest1.setTextColor(getResources().getColor(R.color.colorRed222));//更改字体颜色
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new HomeIndexFragment2();
                    transaction.add(R.id.main_content, tab2, "tab2");
                } else {
                    transaction.show(tab2);
                }
                indexImage2.setImageResource(R.mipmap.foot_2_hover);
                indexTest2.setTextColor(getResources().getColor(R.color.colorRed222));
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new HomeIndexFragment3();
                    transaction.add(R.id.main_content, tab3, "tab3");
                } else {
                    transaction.show(tab3);
                }
                indexImage3.setImageResource(R.mipmap.foot_3_hover);
                indexTest3.setTextColor(getResources().getColor(R.color.colorRed222));
                break;
            case 4:
                if (tab4 == null) {
                    tab4 = new HomeIndexFragment4();
                    transaction.add(R.id.main_content, tab4, "tab4");
                } else {
                    transaction.show(tab4);
                }
                indexImage4.setImageResource(R.mipmap.foot_4_hover);
                indexTest4.setTextColor(getResources().getColor(R.color.colorRed222));
                break;
            case 5:
                if (tab5 == null) {
                    tab5 = new HomeIndexFragment5();
                    transaction.add(R.id.main_content, tab5, "tab5");
                } else {
                    transaction.show(tab5);
                }
                indexImage5.setImageResource(R.mipmap.foot_5_hover);
                indexTest5.setTextColor(getResources().getColor(R.color.colorRed222));
                break;
            default:
                break;
        }
        transaction.commit();
    }




    /**
     * 从Activity 给fragment发送消息
     * 名字只要记得英文有 fasong_data，就可以找到，用来给普通fragment发送指令
     * */
    public void fasong_data(View v){
        //向相同条件的fragment发送指令
        EventBus.getDefault().post(new bus_bean(10012,"我来自activity...."));
    }

    //接收程序界面和fragment界面的广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(final bus_bean str){
        // Codes 13 and 15 dim the footer and switch to tab 3 or tab 5. Any other code, such as the
        // 10012 posted by fasong_data, is only logged.
        print.string("Activity接收来自fragment的数据："+str.getCode()+"__"+str.getMessage());
        //获取传递过来的跳转到指定frame
        if(str.getCode() == 13){
            resetTextImg();
            setSelect(3);//发送过来的指定代号
        }
        if(str.getCode() == 15){
            resetTextImg();
            setSelect(5);//发送过来的指定代号
        }
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only tabs that were created are hidden; a null tab was never added to the transaction's
        // container.
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
        if (tab4 != null) {
            transaction.hide(tab4);
        }
        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }

    /**
     * 将所有的图片变成暗色的,和所有的字体变成灰色
     */
    public void resetTextImg() {
        // Resets all five icons to their normal images and all labels to gray, so that the
        // highlight set by setSelect leaves exactly one tab marked.
        indexImage1.setImageResource(R.mipmap.foot_1);
        indexImage2.setImageResource(R.mipmap.foot_2);
        indexImage3.setImageResource(R.mipmap.foot_3);
        indexImage4.setImageResource(R.mipmap.foot_4);
        indexImage5.setImageResource(R.mipmap.foot_5);

        indexTest1.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest2.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest3.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest4.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest5.setTextColor(getResources().getColor(R.color.colorGray));
    }


    /**
     * 切换 fragment 大切换
     */
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each click first dims every footer, then starts a user-info refresh, then switches
            // tabs. The refresh reply arrives later and may hide footer items, but it never
            // changes the selected tab.
            resetTextImg();
            switch (v.getId()) {
                case R.id.footer_1_linear:
                    get_okhttp3_data_get_userinfo();
                    setSelect(1);
                    break;
                case R.id.footer_2_linear:
                    get_okhttp3_data_get_userinfo();
                    setSelect(2);
                    break;
                case R.id.footer_3_linear:
                    get_okhttp3_data_get_userinfo();
                    setSelect(3);
                    break;
                case R.id.footer_4_linear:
                    // Footer 4 also posts the refresh string on the bus before switching to tab 4.
                    get_okhttp3_data_get_userinfo();
                    //发送刷新信息
                    EventBus.getDefault().post("refresh_this_pages_zhaop001");
                    //end...发送刷新信息
                    setSelect(4);
                    break;
                case R.id.footer_5_linear:
                    get_okhttp3_data_get_userinfo();
                    setSelect(5);
                    break;
            }
        }
    }
}
