/*
 * A chat screen with one other party, whose id, nickname and user type arrive as intent extras. On
 * start it loads the newest page of history from /msg/list and the emoji grid from /msg/bqlist,
 * and after 10 seconds it begins polling /msg/newlist every 2.5 seconds, adding each batch to the
 * end of the same adapter. Pulling down raises page_now and adds an older page at the top. Text,
 * emoji (an EventBus event from the grid) and images (picked or shot, then uploaded) all go out
 * through post_okhttp3_data_senddd, which shows the sent item locally once the server accepts it.
 * up_pic_url is shared state, set just before an emoji or image send so that the local copy can
 * show the picture.
 */
package com.news;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.c_bean;
import com.rendador.upload_picc_beann;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.LiaotianChatAdapter;
import com.news.adapter.biaoqing_adapter_Adapter;
import com.news.data_bean.biaoqing_bean;
import com.news.data_bean.liaotian_beann;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class liaotian_chat extends myBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes that tell onActivityResult whether a result came from the gallery list or from
     * the camera screen.
     */
    private static final int request_list_code = 0;
    private static final int request_camera_code = 1;

    private Context context = this;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mmRecyclerView;
    private LiaotianChatAdapter mAdapter;
    EditText inputEditText;
    /**
     * Replaced in onCreate by the intent extra; used as userid when fetching and as receiverid
     * when sending.
     */
    String duifang_uid = "";
    String duifang_nickname = "";
    /**
     * Replaced in onCreate by the "usertype" extra; passed as usertype when fetching and as
     * receivertype when sending.
     */
    String usertype="1";
    /**
     * Whether the emoji panel is open. show_emojiji flips it, and a finger lifted on the input box
     * clears it.
     */
    private Boolean emoji_show = false;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liaotian_chat);
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "聊天");
        //
        duifang_uid = getIntent().getStringExtra("duifang_uid");
        duifang_nickname = getIntent().getStringExtra("duifang_nickname");
        print.all("duifang_uid=" + duifang_uid);
        print.all("duifang_nickname=" + duifang_nickname);
        // Overwrites the plain title set a few lines above once the nickname is known.
        myfunction.setView(context, R.id.show_title, "和 " +duifang_nickname + " 的聊天");
        //
        usertype = getIntent().getStringExtra("usertype");
        print.string("usertype="+usertype);
        //键盘操作
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_chat);
        //
        mmRecyclerView = (RecyclerView) findViewById(R.id.rv_chat_list);
        mAdapter = new LiaotianChatAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mmRecyclerView.setLayoutManager(manager);
        mmRecyclerView.setAdapter(mAdapter);
        // A pull-down on the list calls onRefresh below, which loads the next older page.
        mSwipeRefresh.setOnRefreshListener(liaotian_chat.this);
        //
        get_mm_list_data_getdata();



        //
        inputEditText = (EditText)findViewById(R.id.input_text);
        // Lifting a finger on the input box closes the emoji panel, so the panel and the keyboard
        // that is about to open are not shown together.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    print.all("ACTION_UP");
                    emoji_show = false;
                    findViewById(R.id.home_emoji).setVisibility(View.GONE);
                }
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    print.all("ACTION_DOWN");
                }
                // Returning false leaves the touch to the EditText, so it still takes focus,
                // places the cursor and opens the keyboard.
                return false;
            }

        });

        //图片选择代码
        ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            // The image picker draws its thumbnails with Glide through this loader; it is set
            // here, before Single or Camera can open the picker.
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        get_okhttp3_data_biaoqin();
        //10秒后开始轮训
        new Handler().postDelayed(new Runnable() {
            // The first poll runs 10 seconds after creation, which leaves time for the first
            // history page to arrive.
            @Override
            public void run() {
                lunxun_getmy_message();
            }
        }, 10000);
    }

    /**
     * Set in onDestroy; the polling loop checks it before each request and ends its chain when it
     * is true.
     */
    Boolean stop_run = false;

    /**
     * One poll tick: it fires a request, then schedules itself again 2500 ms later, whether or not
     * the last reply has come back. Polling ends only through the stop_run check at the top.
     */
    public void lunxun_getmy_message() {
        if(stop_run){
            print.string("停止轮训.............");
            return;
        }
        get_okhttp3_data_lunxun();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lunxun_getmy_message();
            }
        }, 2500);
    }


    /*
    * 请求。获取表情图片的后台的网址
    * */
    public void get_okhttp3_data_biaoqin(){
        HashMap<String,Object> httpParams = new HashMap<String, Object>();
        httpParams.put("pageNo", 1);
        httpParams.put("cat_id", "12");
        // The whole emoji set is asked for as page 1 of category "12" and goes into the grid in
        // one go.
        okhttp3net.getInstance().get("/msg/bqlist", httpParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jiexi) {
                //
                biaoqing_bean data = new Gson().fromJson(jiexi, biaoqing_bean.class);
                //
                XRecyclerView itemList = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
                // The grid sits inside the chat layout, so it gets no nested scrolling, no focus,
                // and neither pull-to-refresh nor load-more.
                itemList.setNestedScrollingEnabled(false);
                itemList.setFocusable(false);

                // A 6-column grid, so 14 emojis fill two full rows and 2 cells of a third.
                itemList.setLayoutManager(new GridLayoutManager(context, 6));      // 设置网格式布局.6列
                itemList.setPullRefreshEnabled(false);
                itemList.setLoadingMoreEnabled(false);
                BaseAdapter adapter = new biaoqing_adapter_Adapter(context);
                itemList.setAdapter(adapter);
                //
                adapter.setListAll(data.getFilelist());


            }

            @Override
            public void onError(String Errormsg) {
                print.all(Errormsg);
            }
        });
    }

    /*
    * 请求。获取消息列表数据。。。。。轮训列表数据
    * */
    public void get_okhttp3_data_lunxun(){
        HashMap<String,Object> httpParams = new HashMap<String, Object>();
        httpParams.put("pageNo", 1);
        httpParams.put("pageSize", 20);
        // Polls for new messages in this conversation only, at most 20 per reply.
        httpParams.put("userid", duifang_uid);
        httpParams.put("usertype", usertype);
        okhttp3net.getInstance().get("/msg/newlist", httpParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jiexi) {
                liaotian_beann data = new Gson().fromJson(jiexi, liaotian_beann.class);
                // An empty poll reply is common. It ends here, without touching the list or
                // scrolling.
                if(data.getListsize() == 0){//如果是0。那么就跳过去
                    print.string("本次轮训，，，没有数据.......无....");
                    return;
                }
                List<liaotian_beann.DatalistBean> list = data.getDatalist();
                //
                if(list.size() == 0){
                    print.string("本次轮训，，，没有数据.......无....");
                    return;
                }
                //
                for (liaotian_beann.DatalistBean item : list) {
                    // Server items with no isend value get "0". Items echoed locally after a send
                    // get "1" in post_okhttp3_data_senddd.
                    if (item.getIsend() == null) {
                        item.setIsend("0");
                    }
                }
                //加上索引
                int i = 0;
                for (liaotian_beann.DatalistBean item : list) {
                    item.setIndex(i);
                    i++;
                }
                //刷新
                handle_dataata_for_lunxunnn(list);

            }

            @Override
            public void onError(String Errormsg) {
                print.all(Errormsg);
            }
        });
    }
    /*
    * 点击。发表情选择
    * */
    public void show_emojiji(View v){
        //
        emoji_show = !emoji_show;
        //
        if (emoji_show) {
            // The panel appears 100 ms after the keyboard is told to close, once the keyboard has
            // started to go.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.home_emoji).setVisibility(View.VISIBLE);
                }
            }, 100);
            //关闭键盘
            hideSoftInput();
        } else {
            // Closing the panel does not reopen the keyboard; a touch on the input box does that.
            findViewById(R.id.home_emoji).setVisibility(View.GONE);
        }
    }


    /*
    * 点击。发消息。选择图片选择按钮
    * */
    public void select_mm_piccc(View view) {
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));
        // An action sheet with Cancel, "相册" (gallery, goes to Single) and "拍照" (camera, goes to
        // Camera); both lead to onActivityResult.
        mmdialog.showAlertSheet("", true, cancel,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                }));

    }


    /*
     * 开始选择图片
     * */
    public void Single(View v) {
        // One image only, cropped before return; the picker hands back its path list in the
        // "result" extra.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(true)
                .build();

        // The result returns to onActivityResult with request_list_code.
        ISNav.getInstance().toListActivity(this, config, request_list_code);
    }

    /*
    * 开始启动拍照
    * */
    public void Camera(View v) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();

        // The camera result returns to onActivityResult with request_camera_code, and its path
        // sits in the "result" extra as a single string.
        ISNav.getInstance().toCameraActivity(this, config, request_camera_code);
    }
    /*
     * 接收选择好的图片
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results carry a list of paths; only the first is uploaded, which matches the
        // single-select config in Single.
        if (requestCode == request_list_code && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            //
            handle_picc(pathList.get(0));
        }else if (requestCode == request_camera_code && resultCode == RESULT_OK && data != null) {
            // A camera result carries one path, not a list.
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
    }

    /*
    * 处理上传
    * */
    public void handle_picc(String path) {
        //上传图片
        upload_pic_duotu(path);
    }

    /*
    * 上传图片
    * */
    public void upload_pic_duotu(String file_nameee) {
        // Uploads one local file. On success, the first returned entry gives both the URL shown
        // locally and the file id sent as a type-3 message.
        okhttp3net.getInstance().postOneFile("/index/uploadfiles", file_nameee, new okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String jiexi) {
                        //
                        upload_picc_beann data = new Gson().fromJson(jiexi, upload_picc_beann.class);
                        //
                        if(data.getReturncode().equals("000000")) {
                            // Stored in the shared field before the send starts;
                            // post_okhttp3_data_senddd reads it to build the local copy.
                            up_pic_url = data.getDatalist().get(0).getUrl();
                            print.all("up_pic_url=" + up_pic_url);
                            //
                            String fileid = data.getDatalist().get(0).getFileid();
                            //
                            post_okhttp3_data_senddd(fileid, 3);
                        }else{
                            // A reply whose return code is not "000000" ends here, so nothing is
                            // sent.
                            mmdialog.showError("上传失败");
                        }
                    }

                    @Override
                    public void onError(String Errormsg) {
                        Log.e("-------", Errormsg);
                        mmdialog.showError("上传失败");
                    }
                });
    }


    /*
    *
    *收到表情。发送出去。
    * */
    String up_pic_url = "";//选择的图片。上传成功后的网址
    /**
     * Runs on the main thread for each emoji tap posted from the grid. The emoji's file path
     * becomes up_pic_url for the local copy, and its bqid is sent as a type-2 message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(biaoqing_bean.FilelistBean filelist) {
        print.all(filelist);
        up_pic_url = filelist.getFilepath();
        print.all("表情up_pic_url="+up_pic_url);
        //发送----》2
        post_okhttp3_data_senddd(filelist.getBqid(), 2);
        //隐藏掉
        findViewById(R.id.home_emoji).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Polling ends at the next tick after this, so at most one more poll request can still be
        // in flight.
        super.onDestroy();
        //停止轮训
        stop_run = true;
    }

    /*
    * 点击。发消息--调用后台发消息。
    * */
    public void msg_send(View view) {
        String input_text = inputEditText.getText().toString();
        // Only a truly empty box is refused; text made only of spaces is still sent.
        if (input_text.isEmpty()) {
            myfunction.layout_ceng_alert(context, "请输入聊天内容");
            return;
        }
        //
        post_okhttp3_data_senddd(input_text, 1);
    }
    /*
    * 请求服务器。发送消息。文字 图片 表情都是用这个接口发送出去
    * 参数 input_text:要发送的内容msgtype:1=文字 2=表情 3=图片
    * */
    public void post_okhttp3_data_senddd(final String input_text,final int msgtype) {
        HashMap<String,Object> httpParams = new HashMap<String, Object>();
        // Every message type uses the same four fields; only msgtype and the meaning of content
        // change.
        httpParams.put("receiverid", duifang_uid);
        httpParams.put("receivertype", usertype);
        httpParams.put("msgtype", msgtype);
        httpParams.put("content", input_text);
        final String pic_url = up_pic_url;
        okhttp3net.getInstance().post("/msg/send", httpParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jiexi) {
                // Only a reply with return code "000000" adds the local copy; any other shows the
                // server's errormsg.
                c_bean data = new Gson().fromJson(jiexi, c_bean.class);
                //
                if(data.getReturncode().equals("000000")) {
                    //
                    List<liaotian_beann.DatalistBean> list = new ArrayList<liaotian_beann.DatalistBean>();
                    liaotian_beann.DatalistBean.SenderBean sen = new liaotian_beann.DatalistBean.SenderBean();
                    // The local copy shows the sender name kept in config under "nickname" and has
                    // no avatar.
                    sen.setName(myfunction.get_config("nickname"));
                    sen.setTouxiang("");
                    //
                    liaotian_beann.DatalistBean da = new liaotian_beann.DatalistBean();
                    // Text echoes the typed string. Emoji and image echo up_pic_url as it was when
                    // this send began, because their input_text is an id, not something to display.
                    if (msgtype == 1) {
                        da.setContent(input_text);
                    } else {
                        da.setContent(pic_url);
                    }
                    da.setMsgtype(msgtype + "");
                    da.setSender(sen);
                    // Marks the local copy as one this side sent, unlike the "0" given to polled
                    // server items without a flag.
                    da.setIsend("1");
                    //
                    list.add(da);
                    //
                    mAdapter.addData(list);
                    //
                    mSwipeRefresh.setRefreshing(false);
                    //
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The target is getItemCount(), one past the last index: with 12 items
                            // it scrolls toward 12, which brings item 11 fully into view. The 200
                            // ms wait gives the list time to lay out the new row.
                            mmRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                        }
                    }, 200);
                    //
                    inputEditText.setText("");
                    //关闭键盘
                    hideSoftInput();
                }else{
                    mmdialog.showError(data.getErrormsg());
                }

            }

            @Override
            public void onError(String Errormsg) {
                print.all(Errormsg);
                mmdialog.showError("发送失败");
            }
        });
    }

    /*
    * 请求。获取消息列表数据
    * */
    private int page_now = 1;
    private int page_size = 10;
    private int total_size = 100;
    /**
     * Asks for page page_now of the conversation, 15 messages per page; page 1 is loaded from
     * onCreate and higher pages from onRefresh.
     */
    public void get_mm_list_data_getdata(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", page_now);
        params.put("pageSize", 15);
        params.put("userid", duifang_uid);
        params.put("usertype", usertype);
        okhttp3net.getInstance().get("/msg/list", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jiexi) {
                liaotian_beann data = new Gson().fromJson(jiexi, liaotian_beann.class);
                List<liaotian_beann.DatalistBean> list = data.getDatalist();
                //
                if(list == null || list.size() == 0){
                    // The alert does not stop the flow; the null or empty list still goes on to
                    // handle_dataata.
                    myfunction.layout_ceng_alert(context, "没有数据了....");
                }
                //加上索引
                try {
                    int i = 0;
                    for (liaotian_beann.DatalistBean item : list) {
                        item.setIndex(i);
                        i++;
                    }
                }catch (Exception e){}
                //



                //刷新
                handle_dataata(list);

            }

            @Override
            public void onError(String Errormsg) {
                Log.e("-------", Errormsg);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Puts a history page at the top of the list, above what is already shown; a failure to insert
     * (for example a null list) is swallowed, and the spinner still stops.
     */
    public void handle_dataata(List<liaotian_beann.DatalistBean> list){
        //
        try {
            mAdapter.addData(0, list);
        }catch(Exception e) {
        }
        //
        mSwipeRefresh.setRefreshing(false);
        //
        if(page_now == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mmRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                }
            }, 200);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mmRecyclerView.smoothScrollBy(0, -50);
                }
            }, 200);
        }
    }
    /**
     * Adds a poll batch at the end and scrolls to the newest item 200 ms later, the same as after
     * a send.
     */
    public void handle_dataata_for_lunxunnn(List<liaotian_beann.DatalistBean> list){
        //
        mAdapter.addData(list);
        //
        mSwipeRefresh.setRefreshing(false);
        //
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }
        }, 200);
    }


    @Override
    public void onRefresh() {
        // Each pull-down asks for the next older page, so page_now goes 1 to 2 to 3; onError steps
        // it back if that page fails.
        page_now += 1;
        get_mm_list_data_getdata();
    }


    /***************************************************************************************************************/
    private InputMethodManager mInputManager;//软键盘管理类
    /*
     * 软键盘是否显示
     */
    public boolean isSoftInputShown() {
        // The keyboard counts as shown when the height worked out below is anything but 0.
        return getSupportSoftInputHeight() != 0;
    }

    public void hideSoftInput() {
        // Uses the input box's window token, so this works whether or not the box has focus.
        mInputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    public void showSoftInput() {
        // Focus is taken first; showing the keyboard is posted so it runs after the focus change
        // has been applied.
        inputEditText.requestFocus();
        inputEditText.post(new Runnable() {
            public void run() {
                mInputManager.showSoftInput(inputEditText, 0);
            }
        });
    }
    /*
     * 获取软件盘的高度
     * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
     * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
     * */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        // r.bottom is the lowest visible pixel of the window; when the keyboard is open it marks
        // the keyboard's top edge.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        //计算软件键盘的高度
        int softInputHeight = screenHeight - r.bottom;

        /* 减出来的高度包括了虚拟按键的高度，需要减掉
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Example: a root height of 1920 and r.bottom of 1000 give 920; with a 126 px button
            // bar the result is 794. With the keyboard closed and r.bottom at 1794, 126 - 126
            // gives 0.
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        return softInputHeight;
    }

    /*
     * 底部虚拟按键栏的高度，API level 17及以上可用
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // getMetrics gives the height without the on-screen button bar, and getRealMetrics the
        // full panel height. Their difference is the bar: 1920 - 1794 = 126. It is 0 when there is
        // no bar.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /***************************************************************************************************************/
}
