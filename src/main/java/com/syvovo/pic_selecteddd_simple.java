/*
 * Lets the user pick images from the gallery (several, or one with cropping) or take a photo
 * through the ISNav picker, then shows the first returned path and image and sends that file to
 * the server in two multipart requests. select_mm_piccc opens a sheet whose buttons call
 * Multiselect, Single or Camera, and each of these starts the picker for a result under one of two
 * request codes. onActivityResult reads the path for that code and passes it to handle_picc, which
 * displays it and then calls upload_pic and upload_pic_duotu in that order. Both uploads go
 * through the HttpMethods singleton, and neither puts the reply on screen.
 */
package com.syvovo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.mmApplication;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

//调用第三方从相册，拍照获取图片地址

public class pic_selecteddd_simple extends myBaseActivity {
    /**
     * Both gallery modes return under code 0 and the camera returns under 1; onActivityResult
     * branches on these values, so they must stay distinct.
     */
    private static final int request_list_code = 0;
    private static final int request_camera_code = 1;

    /**
     * The field initialiser runs at construction, so context is this activity; handle_picc passes
     * it to myfunction.setView.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_selecteddd_simple);

        //RecycleView展示时，图片必须初始化ImageLoader
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //自行选择图片加载工具，自由控制
                Glide.with(context)
                        .load(path).into(imageView);
            }
        });
    }

    //弹出alert图层，用户选择
    public void select_mm_piccc(View v)
    {
        // 创建菜单对象
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));
        PromptButton mm_list=new PromptButton("相册（多选）", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
              Multiselect(null);
            }
        });
        PromptButton mm_Single=new PromptButton("相册（单选）", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                 Single(null);
            }
        });
        PromptButton mm_camera=new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
               Camera(null);
            }
        });
        // mmdialog comes from the base activity. The three pick buttons call Multiselect, Single
        // and Camera with a null View, and none of those methods reads its View, so this acts the
        // same as a direct button click.
        mmdialog.showAlertSheet("",true,cancel,mm_list,mm_Single,mm_camera);
    }

    //从相册多选
    public void Multiselect(View v) {
        // Multi-select is left at its default here and up to 6 images can be ticked, yet
        // onActivityResult forwards only the first path.
        ISListConfig config = new ISListConfig.Builder()
                // 最大选择图片数量，默认9
                .maxNum(6)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(pic_selecteddd_simple.this, config, request_list_code);
    }

    //从相册单选
    public void Single(View v) {
        // Single mode with cropping also returns under request_list_code, so onActivityResult
        // handles its result as a list with one entry.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                // 使用沉浸式状态栏
                 .statusBarColor(Color.parseColor("#3F51B5"))
                // 需要裁剪
                .needCrop(true)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(pic_selecteddd_simple.this, config, request_list_code);
    }

    //拍照
    public void Camera(View v) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();
        // The camera result comes back under request_camera_code as a single string extra, not as
        // a list.
        ISNav.getInstance().toCameraActivity(pic_selecteddd_simple.this, config, request_camera_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相册选择的图片路径
        if (requestCode == request_list_code && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            // Only the first path goes on: with three images picked, the other two are dropped.
            handle_picc(pathList.get(0));
        }
        //拍照完成的图片路径
        else if (requestCode == request_camera_code && resultCode == RESULT_OK && null != data) {
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
    }

    //获取到了单张图片地址，上传到服务器
    public void handle_picc(String mmpicc) {
        // Prints the path and writes it into show_mm_picc, loads the file into mm_img with Glide,
        // then starts both uploads for the same file.
        print.string(mmpicc);
        myfunction.setView(context, R.id.show_mm_picc, mmpicc);
        Glide.with(this)
                .load(new File(mmpicc))
                .into((ImageView) findViewById(R.id.mm_img));
        upload_pic(mmpicc);
        // This runs after upload_pic, so the base URL and the stored cookie set there are already
        // in place, because this second request sets neither itself.
        upload_pic_duotu(mmpicc);
    }

    //上传单个图片到服务器
    public void upload_pic(String mmpicc) {
        String cookieString = "iweb_user_id=<USER_ID_TOKEN>; expires=Sat, 04-May-2019 10:52:49 GMT; Max-Age=604800; path=/;iweb_username=<USERNAME_TOKEN>; expires=Sat, 04-May-2019 10:52:49 GMT; Max-Age=604800; path=/;iweb_user_pwd=<USER_PWD_TOKEN>; expires=Sat, 04-May-2019 10:52:49 GMT; Max-Age=604800; path=/;iweb_head_ico=<HEAD_ICO_TOKEN>; expires=Sat, 04-May-2019 10:52:49 GMT; Max-Age=604800; path=/;iweb_last_login=<LAST_LOGIN_TOKEN>; expires=Sat, 04-May-2019 10:52:49 GMT; Max-Age=604800; path=/;";
        //将cookie存储在本地
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.local_cookie_string, cookieString);
        // The base URL comes from okhttp3net.base_url() with a trailing slash added, and it is
        // assigned before HttpMethods.getInstance() is reached below.
        HttpMethods.BASE_URL = rennevia.okhttp3net.okhttp3net.base_url() + "/";
        // Both callbacks only print: the reply on success and the message on failure.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                print.string(result);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        //创建文件
        File file = new File(mmpicc);

        //第一个创建MediaType  通用类型 multipart/form-data
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        //创建MultipartBody.Part
        MultipartBody.Part photo = MultipartBody.Part.createFormData("userIcoFile", file.getName(), requestFile);
        //其他文本参数
        Map<String, RequestBody> params = new HashMap<>();
        // Each text field is sent as its own part with a fixed value; mm_upload_pic gets this map
        // together with the file part named userIcoFile.
        params.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), "a1"));
        params.put("info", RequestBody.create(MediaType.parse("multipart/form-data"), "a2"));
        params.put("time", RequestBody.create(MediaType.parse("multipart/form-data"), "a3"));
        // The call is only built here; toSubscribe runs it and sends its outcome to
        // onSuccessAndFaultSub.
        Observable observable = HttpMethods.getInstance().getHttpService().mm_upload_pic(params,photo);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //上传图片及表单信息到服务器
    public void upload_pic_duotu(String mmpicc) {
        // A successful reply is ignored here; only failures are printed.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        //创建文件
        File file = new File(mmpicc);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("true_name", "河南省")
                .addFormDataPart("faren_name", "河南省")
                .addFormDataPart("mobile", "10000000000")
                .addFormDataPart("paper_number", "河南省")
                .addFormDataPart("address", "河南省")
                .addFormDataPart("longitude", "113.689057")
                .addFormDataPart("latitude", "34.820071")
                .addFormDataPart("logo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody requestBody = builder.build();
        // The whole body is passed as one argument, not as a map plus a file part.
        Observable observable = HttpMethods.getInstance().getHttpService().shimingrenzheng_duotu(requestBody);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
}
