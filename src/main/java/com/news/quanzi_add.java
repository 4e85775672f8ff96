/*
 * Lets the user write a text post with up to three pictures and publish it. Each picture, picked
 * from the gallery or taken with the camera through the ISNav picker, is uploaded at once to
 * /index/uploadfiles. Its URL and file id are stored in mm_pic_data, the list behind the picture
 * grid, which keeps an add tile at its end while there is room. Taps in the grid come back as
 * bus_bean events that either remove a picture or open the picker. Publishing sends the text and
 * the file ids to /index/addxinqing and, on success, posts the string that makes the post list
 * refresh.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.adapter.forUpPicAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.c_bean;
import com.rendador.tablayout_bean;
import com.rendador.upload_picc_beann;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class quanzi_add extends myBaseActivity {

    /**
     * Request codes that tell the gallery and camera results apart in onActivityResult.
     */
    private static final int request_list_code = 0;//多图
    private static final int request_camera_code = 1;
    forUpPicAdapter mmUpPicAdapter;
    private Context context = this;
    /**
     * Each entry's title is either an image URL or the literal add for the add tile; its state
     * holds the server file id, which is empty for the add tile.
     */
    private ArrayList<tablayout_bean> mm_pic_data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register_event_bus();
        setContentView(R.layout.activity_quanzi_add);
        myfunction.setView(context, R.id.show_title, "发布信息");

        // 图片选择器用Glide加载图片
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        init_up_picc();
    }

    private void init_up_picc() {
        GridView up_picc = (GridView) findViewById(R.id.up_picc);
        mmUpPicAdapter = new forUpPicAdapter(mm_pic_data, context);
        up_picc.setAdapter(mmUpPicAdapter);
        // The grid starts with only the add tile.
        init_data(new tablayout_bean("add", ""));
    }

    public void select_mm_piccc(View view) {
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));
        mmdialog.showAlertSheet("", true, cancel,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }), new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                }));
    }

    public void Single(View view) {
        // Single selection with cropping, so the result list holds one path.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                .statusBarColor(Color.parseColor("#3F51B5")).needCrop(true).build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, request_list_code);
    }

    public void Camera(View view) {
        ISCameraConfig config = new ISCameraConfig.Builder().needCrop(true).build();
        // 跳转到照相机
        ISNav.getInstance().toCameraActivity(this, config, request_camera_code);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and non-null data, so a cancelled pick adds nothing.
        if (requestCode == request_list_code && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            // Only the first path is used, which matches the single-select config.
            handle_picc(pathList.get(0));
        }

        if (requestCode == request_camera_code && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            handle_picc(path);
        }

    }

    public void handle_picc(String path) {
        print.string(path);
        upload_pic_duotu(path);
    }

    /**
     * not_up is set when the grid fills up and cleared when a removal brings the add tile back;
     * while it is set, taps that would open the picker are ignored.
     */
    Boolean not_up = false;//false可以加图片，true表示多图时候，已经超出
    /**
     * Maximum number of grid entries; when all of them are pictures, the add tile is dropped.
     */
    int pic_num = 3;//调整多图上传数量

    public void upload_pic_duotu(String path) {
        okhttp3net.getInstance().postOneFile("/index/uploadfiles", path, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                upload_picc_beann upload_picc_beann = new Gson().fromJson(data, upload_picc_beann.class);
                print.all(upload_picc_beann);
                // Only the exact code 000000 counts as success here; the first datalist entry
                // supplies the URL and the file id.
                if (upload_picc_beann.getReturncode().equals("000000")) {
                    mmdialog.showSuccess("上传成功");
                    String pic_url = upload_picc_beann.getDatalist().get(0).getUrl();
                    // The title holds the image URL and the state holds the server file id, which
                    // get_fileids joins later.
                    init_data(new tablayout_bean(pic_url, upload_picc_beann.getDatalist().get(0).getFileid()));
                } else
                    mmdialog.showError("上传失败");
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * New pictures go in at index 0, so the add tile stays last. When the list grows past pic_num,
     * the entry at index pic_num is dropped: starting from [add], three uploads give [C, B, A,
     * add] with size 4, so index 3, the add tile, is removed and not_up is set.
     */
    void init_data(tablayout_bean pic) {
        mm_pic_data.add(0, pic);
        mmUpPicAdapter.notifyDataSetChanged();

        if (mm_pic_data.size() > pic_num) {
            mm_pic_data.remove(pic_num);
            mmUpPicAdapter.notifyDataSetChanged();
            not_up = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean mm) {
        // The code is the tapped grid position and is read before any removal, so it must index an
        // existing entry.
        print.string(mm_pic_data.get(mm.getCode()).getTitle());
        print.string("接收普通：" + mm.getCode() + "__" + mm.getMessage());
        if (mm.getMessage().equals("移除")) {
            mm_pic_data.remove(mm.getCode());
            // When a removal leaves at most pic_num - 1 entries and no add tile, one is appended
            // at the end: removing B from [C, B, A] gives [C, A], and then [C, A, add].
            if (mm_pic_data.size() <= pic_num - 1) {
                Boolean isjia = true;
                for (tablayout_bean file : mm_pic_data) {
                    if (file.getTitle().equals("add"))
                        isjia = false;
                }
                if (isjia) {
                    not_up = false;
                    mm_pic_data.add(new tablayout_bean("add", ""));
                }
            }
            mmUpPicAdapter.notifyDataSetChanged();
        } else if (mm.getMessage().equals("增加")) {
            if (not_up)
                return;
            if (mm.getCode() == mm_pic_data.size() - 1)//点击最后一个加号时弹出选择
            {
                select_mm_piccc(null);
            }
        }
    }

    // 拼接已上传图片的fileid，以#分隔
    public String get_fileids(View view) {
        // Entries are joined newest first, e.g. ids f2 and f1 give f2#f1#, which becomes f2#f1
        // once the trailing # is cut. With no pictures the string is empty, substring throws, and
        // the catch leaves the empty string to be returned.
        String fileids_string = "";
        for (
                tablayout_bean file : mm_pic_data) {
            if (file.getTitle().equals("add"))
                continue;
            fileids_string += file.getState() + "#";
        }
        try {
            fileids_string = fileids_string.substring(0, fileids_string.length() - 1);
        } catch (Exception e) {
        }
        return fileids_string;
    }

    public void add_pengyouquan_infoo(View view) {
        String fileids_string = get_fileids(null);
        print.all("fileids_string=" + fileids_string);
        String info = ((EditText) findViewById(R.id.info)).getText().toString();
        // Text is required but pictures are optional; the fileids parameter is left out when none
        // were uploaded.
        if (info.isEmpty()) {
            mmdialog.showError("请输入内容");
            return;
        }
        print.all(info);
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", info);
        if (!fileids_string.isEmpty())
            params.put("fileids", fileids_string);
        okhttp3net.getInstance().post("/index/addxinqing", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                c_bean c_bean = new Gson().fromJson(data, c_bean.class);
                // Success here is any returncode that contains 000000, which is looser than the
                // exact match used for uploads. The posted string is what the post list listens
                // for to refresh.
                if (c_bean.getReturncode().contains("000000")) {
                    mmdialog.showSuccess("添加成功");
                    myfunction.yanchi_finish(context);
                    EventBus.getDefault().post("quanzi发布成功.....");

                } else
                    mmdialog.showError(c_bean.getErrormsg());
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }
}
