/*
 * Runs a screen where the user edits and saves their basic profile. On start it loads a dictionary
 * of choice lists (cat_id 12), and only after that succeeds does it fetch the stored profile,
 * filling the fields and turning stored dictionary values into labels. The avatar comes from the
 * gallery or the camera, is uploaded at once, and the returned file id is kept for the save
 * request. Dictionary fields are edited in a separate selection activity that gets the dictionary
 * as a sticky EventBus event and sends its choice back as a bus2_bean. The address uses a
 * three-level picker built from the province.json asset. Saving checks the fields in a fixed
 * order, posts the update, then broadcasts a string event and closes.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.rendador.GetJsonDataUtil;
import com.rendador.JsonBean;
import com.rendador.bus2_bean;
import com.rendador.c_bean;
import com.rendador.upload_picc_beann;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.all_select_beann;
import com.obtanix.selecte_fenlei_fenlei;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.IdCardUtil;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class User_info extends myBaseActivity {
    /**
     * Parallel province, city and area lists for the address picker. options1Items holds the
     * provinces, options2Items.get(i) the city names of province i, and
     * options3Items.get(i).get(c) the areas of city c of that province. All three must stay
     * index-aligned, because the picker's selected positions are used directly as indices into
     * each of them.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private TextView mTvAddress;
    private Context context = this;
    /**
     * Request codes 0 and 1 tell onActivityResult whether a result came from the gallery picker or
     * the camera.
     */
    private static final int request_list_code = 0x000000;
    private static final int request_camera_code = 0x000001;
    /**
     * File id from the last successful avatar upload, empty until then. It is sent as "fileids"
     * only when it is non-empty.
     */
    String face_fileID = "";
    /**
     * Set from the fetched profile. When the server already has an avatar, saving works without a
     * new upload.
     */
    Boolean is_have_face = false;
    /**
     * Null until the dictionary request succeeds. The pickers do nothing while it is null, and the
     * profile fill reads it to map values to labels.
     */
    all_select_beann my_all_fenlei_bean;
    /**
     * "1" for male, "2" for female, starting at "1". Only select_nan and select_nv change it, and
     * its value goes straight into the save request.
     */
    private String sex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "基本信息");
        // The title-bar action button is reused as the save button.
        myfunction.setView(context, R.id.guanli, "保存");
        findViewById(R.id.guanli).setVisibility(View.VISIBLE);
        findViewById(R.id.guanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_okhttp3_data();
            }
        });
        // 联动城市选择器
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        // Must run before any address click, because showPickerView reads the lists this fills.
        initJsonData(); //解析省市区的数据到集合中
        mTvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();   //点击弹出三级选择框
            }
        });

        // Sets up the image selector's loader before upface can open it, so its thumbnails load
        // through Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {

                Glide.with(context).load(path).into(imageView);
            }
        });
        // Starts the load chain of dictionary first, then profile. The profile fill needs the
        // dictionary to turn stored values into labels.
        get_okhttp3_data_getall_fenlei();
    }


    /**
     * Offers cancel, gallery or camera. Both picture paths come back through onActivityResult and
     * end up in handle_picc.
     */
    public void upface(View view) {
        final PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));
        PromptButton button1 = new PromptButton("相册", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                Single(null);//相册
            }
        });
        PromptButton button2 = new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                Camera(null);//拍照
            }
        });
        mmdialog.showAlertSheet("", true, cancel, button1, button2);
    }

    /**
     * Opens a single-image gallery picker with cropping. The result arrives under
     * request_list_code.
     */
    public void Single(View view) {
        //单选图片
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(true)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, request_list_code);
    }

    /**
     * Opens the camera with cropping. The result arrives under request_camera_code as one path
     * string.
     */
    public void Camera(View view) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                //开启裁剪功能
                .needCrop(true)
                .build();

        ISNav.getInstance().toCameraActivity(this, config, request_camera_code);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery returns a list of paths under "result", and only the first one is used.
        // Results that were cancelled or have no data are ignored.
        if (requestCode == request_list_code && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            handle_picc(pathList.get(0));
        } else if (requestCode == request_camera_code && resultCode == RESULT_OK && data != null) {
            // The camera returns a single path under the same "result" key.
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
    }

    public void handle_picc(String yuan_url) {
        print.string(yuan_url);
        // Every chosen picture is uploaded at once rather than at save time, so face_fileID is
        // ready before the user presses save.
        upload_pic_duotu(yuan_url);
    }


    public void upload_pic_duotu(String path) {

        // Uploads the file to /index/uploadfiles. Only a returncode of "000000" counts as success.
        // Anything else, or a network error, leaves face_fileID as it was, and errors are only
        // logged.
        okhttp3net.getInstance().postOneFile("/index/uploadfiles", path, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                upload_picc_beann mydata = gson.fromJson(data, upload_picc_beann.class);
                print.all(mydata);
                if (mydata.getReturncode().equals("000000")) {
                    //只取第一张
                    try {
                        // The preview and the id capture each sit in their own try, so a failed
                        // image load doesn't stop the file id being stored.
                        ImageView imageView = (ImageView) findViewById(R.id.upface);
                        Glide.with(context).load(mydata.getDatalist().get(0).getUrl()).apply(myfunction.get_glide4_config_yuan()).into(imageView);
                    } catch (Exception e) {

                    }
                    try {
                        // Only the first uploaded entry's fileid is kept, replacing any earlier
                        // one.
                        face_fileID = mydata.getDatalist().get(0).getFileid();
                        print.string("face_fileID=" + face_fileID);
                    } catch (Exception e) {

                    }
                }

            }


            @Override
            public void onError(String msg) {
                Log.e("-------", msg);
            }
        });

    }

    public void get_okhttp3_data_getall_fenlei() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests all dictionary lists for category "12", first page.
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/getdictdataall", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                // Parses the response without checking a return code, then chains the profile
                // fetch. If this request fails, the profile is never loaded and the fields stay
                // empty.
                my_all_fenlei_bean = gson.fromJson(data, all_select_beann.class);


                get_okhttp3_data_get_userinfo();
            }

            @Override
            public void onError(String msg) {
                print.all(msg);

            }
        });
    }

    public void get_okhttp3_data_get_userinfo() {


        HashMap<String, Object> params = new HashMap<>();
        // Fetches the current user's profile with no parameters and fills the form.
        okhttp3net.getInstance().get("/interfaces/info", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                user_info_bean mydata = gson.fromJson(data, user_info_bean.class);
                try {
                    String face = mydata.getUserinfo().getTouxiang();
                    // A value counts as an existing avatar only if it is non-null, non-empty and
                    // does not contain "comnull". A missing userinfo throws, and the catch leaves
                    // is_have_face false.
                    if (face != null && !face.isEmpty() && !face.contains("comnull")) {
                        is_have_face = true;
                    } else {
                        is_have_face = false;
                    }

                } catch (Exception e) {
                    print.all(e.getMessage());
                }
                try {
                    ImageView imageView = (ImageView) findViewById(R.id.upface);
                    Glide.with(context).load(mydata.getUserinfo().getTouxiang()).apply(myfunction.get_glide4_config_fang()).into(imageView);
                } catch (Exception e) {

                }

                // One try covers all the field filling. An exception at any step, such as a null
                // userinfo or a dictionary that never loaded, stops every later step, including
                // the sex selection.
                try {
                    TextView xingming = (TextView) findViewById(R.id.xingming);
                    xingming.setText(mydata.getUserinfo().getName());
                    TextView gongzuo_day = (TextView) findViewById(R.id.gongzuo_day);
                    gongzuo_day.setText(mydata.getUserinfo().getStartjobtime());
                    TextView address = (TextView) findViewById(R.id.tv_address);
                    address.setText(mydata.getUserinfo().getAdress());
                    ((TextView) findViewById(R.id.shengri)).setText(mydata.getUserinfo().getBirthday());
                    TextView email = (TextView) findViewById(R.id.youxiang);
                    email.setText(mydata.getUserinfo().getEmail());
                    TextView idcode = (TextView) findViewById(R.id.idcodee);
                    idcode.setText(mydata.getUserinfo().getCardno());
                    TextView jobstatus = (TextView) findViewById(R.id.jobstatus);
                    jobstatus.setText(mydata.getUserinfo().getJobstatus());
                    String longtime = mydata.getUserinfo().getLongtime();
                    // The server can leave it out or return the literal text "null" here. Either is
                    // shown as an empty field instead.
                    if (longtime == null || longtime.equals("null"))
                        longtime = "";
                    TextView longtimee = (TextView) findViewById(R.id.longtime);
                    longtimee.setText(longtime);
                    TextView currentprice = (TextView) findViewById(R.id.currentprice);
                    currentprice.setText(mydata.getUserinfo().getCurrentprice());

                    TextView targetprice = (TextView) findViewById(R.id.targetprice);
                    targetprice.setText(mydata.getUserinfo().getTargetprice());
                    TextView targetadress = (TextView) findViewById(R.id.targetaddress);
                    targetadress.setText(mydata.getUserinfo().getTargetadress());
                    TextView targettypes = (TextView) findViewById(R.id.targettypes);
                    targettypes.setText(mydata.getUserinfo().getTargettypes());
                    TextView targetpj = (TextView) findViewById(R.id.targetpj);
                    targetpj.setText(mydata.getUserinfo().getTargetpj());
                    TextView phonrnumber = (TextView) findViewById(R.id.phonenumber);
                    phonrnumber.setText(mydata.getUserinfo().getPhonenumber());
                    // Three dictionary groups are matched against the stored profile. For each,
                    // the first entry whose value equals the profile's value writes the value into
                    // the plain view and the label into the matching _c view. If nothing matches,
                    // those views keep what they had.
                    for (all_select_beann.DictlistBean dictlistBean : my_all_fenlei_bean.getDictlist()) {
                        if (dictlistBean.getDicttype().equals("dict_dgsj")) {
                            //到岗时间
                            for (all_select_beann.DictlistBean.DatalistBean datalistBean : dictlistBean.getDatalist()) {
                                if (datalistBean.getValue().equals(mydata.getUserinfo().getTargetaddtime())) {
                                    //设置
                                    TextView targetaddtime = (TextView) findViewById(R.id.targetaddtime);
                                    targetaddtime.setText(datalistBean.getValue());
                                    TextView targetaddtime_c = (TextView) findViewById(R.id.targetaddtime_c);
                                    targetaddtime_c.setText(datalistBean.getLabel());
                                    break;
                                }
                            }

                        }

                        if (dictlistBean.getDicttype().equals("dict_gzlx")) {
                            //工种 //工作类型
                            for (all_select_beann.DictlistBean.DatalistBean datalistBean : dictlistBean.getDatalist()) {
                                if (datalistBean.getValue().equals(mydata.getUserinfo().getJobtype())) {
                                    //设置
                                    TextView jobtype = (TextView) findViewById(R.id.jobtype);
                                    jobtype.setText(datalistBean.getValue());
                                    TextView jobtype_c = (TextView) findViewById(R.id.jobtype_c);
                                    jobtype_c.setText(datalistBean.getLabel());
                                    break;
                                }
                            }
                        }


                        if (dictlistBean.getDicttype().equals("gangwei_type")) {
                            //期望工作环境
                            for (all_select_beann.DictlistBean.DatalistBean datalistBean : dictlistBean.getDatalist()) {
                                // targettypes was already set to the raw profile value above. A
                                // match sets it to the same value and adds the label in
                                // targettypes_c.
                                if (datalistBean.getValue().equals(mydata.getUserinfo().getTargettypes())) {
                                    //设置
                                    TextView targettypes_view = (TextView) findViewById(R.id.targettypes);
                                    targettypes_view.setText(datalistBean.getValue());
                                    TextView targettypes_c = (TextView) findViewById(R.id.targettypes_c);
                                    targettypes_c.setText(datalistBean.getLabel());
                                    break;
                                }
                            }
                        }


                    }

                    // This local hides the sex field. Only "男" picks male and any other value
                    // picks female, and the select_* call sets the field.
                    String sex = mydata.getUserinfo().getSex();
                    if (sex.equals("男")) {
                        select_nan(null);
                    } else {
                        select_nv(null);
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String msg) {

                print.all(msg);
            }
        });


    }

    //修改个人信息接口
    public void post_okhttp3_data() {

        // The checks run in order, and the first failure shows its message and stops the save. The
        // fields are name, email, ID number, start date, expectation text, job type, last-job
        // description, ID validity, then avatar.
        String xingming = myfunction.getView(context, R.id.xingming);
        if (xingming.isEmpty()) {
            mmdialog.showError("请输入姓名");
            return;
        }
        String address = myfunction.getView(context, R.id.tv_address);
        // The address may be left empty and is sent as it is.
        if (address.isEmpty()) {
            // 地址可不填
        }
        String email = myfunction.getView(context, R.id.youxiang);
        if (email.isEmpty()) {
            mmdialog.showError("请输入邮箱");
            return;
        }
        final String idcode = myfunction.getView(context, R.id.idcodee);
        if (idcode.isEmpty()) {
            mmdialog.showError("请输入身份证号码");
            return;
        }
        TextView gongzuo_day = (TextView) findViewById(R.id.gongzuo_day);
        if (gongzuo_day.getText().toString().isEmpty()) {
            mmdialog.showError("请选择开始工作年份");
            return;
        }
        EditText targetpj = (EditText) findViewById(R.id.targetpj);
        if (targetpj.getText().toString().isEmpty()) {
            // The error message for this field is its own hint text.
            mmdialog.showError(targetpj.getHint().toString());
            return;
        }
        String jobtype = myfunction.getView(context, R.id.jobtype);
        if (jobtype.isEmpty()) {
            mmdialog.showError("选择工作类型");
            return;
        }
        TextView jobshu = (TextView) findViewById(R.id.jobstatus);
        if (jobshu.getText().toString().isEmpty()) {
            mmdialog.showError("请输入上份工作描述");
            return;
        }
        IdCardUtil idCardUtil = new IdCardUtil(idcode);
        // isCorrect returns 0 for a valid ID number. Any other result shows the checker's message.
        if (idCardUtil.isCorrect() != 0) {
            mmdialog.showError(idCardUtil.getErrMsg());
            return;
        }

        // An avatar is needed, either newly uploaded in this session or already on the server
        // according to the profile.
        if (face_fileID.isEmpty() && !is_have_face) {
            mmdialog.showError("请上传头像");
            return;
        }


        // Most fields are read again from their views here. targetaddtime, jobtype and targettypes
        // carry dictionary values, not the labels shown in the _c views.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", xingming);
        params.put("sex", sex);//1=男,2=女
        params.put("jobstatus", myfunction.getView(context, R.id.jobstatus));
        params.put("startjobtime", myfunction.getView(context, R.id.gongzuo_day));
        params.put("email", email);
        params.put("cardno", idcode);
        params.put("targetprice", myfunction.getView(context, R.id.targetprice));
        params.put("targetadress", myfunction.getView(context, R.id.targetaddress));
        params.put("targettypes", myfunction.getView(context, R.id.targettypes));
        params.put("targetpj", myfunction.getView(context, R.id.targetpj));
        params.put("targetaddtime", myfunction.getView(context, R.id.targetaddtime));
        params.put("jobtype", myfunction.getView(context, R.id.jobtype));
        params.put("adress", address);
        params.put("birthday", myfunction.getView(context, R.id.shengri));
        // fileids is sent only after a new upload, so the server keeps the existing avatar
        // otherwise.
        if (!face_fileID.isEmpty()) {
            params.put("fileids", face_fileID);
        }
        okhttp3net.getInstance().post("/index/updateuserinfo",
                params, new okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String data) {
                        Gson gson = new Gson();

                        c_bean mydata = gson.fromJson(data, c_bean.class);
                        // On "000000" it shows success and waits 1500 ms, so the message stays
                        // visible before the change event is posted and the screen closes. Any
                        // other code shows a generic "complete your info" error.
                        if (mydata.getReturncode().equals("000000")) {
                            mmdialog.showSuccess("编辑成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    EventBus.getDefault().post("已更改个人信息，刷新页面.....");
                                    finish();

                                }
                            }, 1500);
                        } else {
                            mmdialog.showError("请完善信息");
                        }


                    }

                    @Override
                    public void onError(String msg) {

                        // Network errors are only logged, and the screen stays open with its input
                        // intact.
                        Log.e("----onError----", msg);
                    }
                });
    }

    /**
     * Used both by the layout's click and by the profile fill with a null view. It sets sex to "1"
     * and swaps the two icons to their male-selected images.
     */
    public void select_nan(View view) {

        sex = "1";
        ImageView imageView = (ImageView) findViewById(R.id.nan);
        imageView.setImageResource(R.mipmap.nan1);
        imageView = (ImageView) findViewById(R.id.nv);
        imageView.setImageResource(R.mipmap.nv2);
    }

    /**
     * The female counterpart sets sex to "2" and swaps the icons the other way.
     */
    public void select_nv(View view) {

        sex = "2";
        ImageView imageView = (ImageView) findViewById(R.id.nan);
        imageView.setImageResource(R.mipmap.nan2);
        imageView = (ImageView) findViewById(R.id.nv);
        imageView.setImageResource(R.mipmap.nv1);
    }


    public void select_shengri(View view) {

        // Date-only picker (year, month, day). The chosen date is written as yyyy-MM-dd, so the
        // third of May 1990 becomes "1990-05-03".
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String pattern = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                String dateStr = sdf.format(date);
                TextView shengri = (TextView) findViewById(R.id.shengri);
                shengri.setText(dateStr);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        pvTime.show();

    }

    public void select_gongzuo_day(View view) {

        // Same date picker and format as the birthday, written into the start-of-work field that
        // save requires.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String pattern = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                String dateStr = sdf.format(date);
                TextView gongzuo_day = (TextView) findViewById(R.id.gongzuo_day);
                gongzuo_day.setText(dateStr);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * The pickers do nothing until the dictionary has loaded (a null sticky event would throw).
     */
    public void select_qiuzhi_state(View view) {
        if (my_all_fenlei_bean == null)
            return;

        // The selection screen gets the dictionary as a sticky event and the group to show through
        // "select_type". Its choice comes back to mmBusData with that same type as the title.
        EventBus.getDefault().postSticky(my_all_fenlei_bean);
        Intent am = new Intent(context, selecte_fenlei_fenlei.class);
        am.putExtra("select_type", "person_status");
        startActivity(am);

    }

    public void select_daogang_time(View view) {
        if (my_all_fenlei_bean == null)
            return;

        // Arrival-time group. mmBusData writes the returned value and label into targetaddtime and
        // targetaddtime_c.
        EventBus.getDefault().postSticky(my_all_fenlei_bean);
        Intent am = new Intent(context, selecte_fenlei_fenlei.class);
        am.putExtra("select_type", "dict_dgsj");
        startActivity(am);


    }

    public void select_gz_type(View view) {
        if (my_all_fenlei_bean == null)
            return;

        // Job-type group. The returned value goes into jobtype, the field save checks and sends.
        EventBus.getDefault().postSticky(my_all_fenlei_bean);
        Intent am = new Intent(context, selecte_fenlei_fenlei.class);
        am.putExtra("select_type", "dict_gzlx");
        startActivity(am);

    }

    public void select_qw_type(View view) {
        //gangwei_type
        if (my_all_fenlei_bean == null)
            return;
        // Expected-work-environment group. The returned value and label go into targettypes and
        // targettypes_c.
        EventBus.getDefault().postSticky(my_all_fenlei_bean);
        Intent am = new Intent(context, selecte_fenlei_fenlei.class);
        am.putExtra("select_type", "gangwei_type");
        startActivity(am);

    }

    /**
     * Runs on the main thread, so it can update views directly. The title picks the group,
     * getValue fills the plain view and getInfo fills the label view. A "person_status" result
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean mmbus_bean) {
        print.string("接收普通：" + mmbus_bean.getTitle() + "__" + mmbus_bean.getInfo());
        if (mmbus_bean.getTitle().equals("person_status")) {
            //求职状态


        }
        if (mmbus_bean.getTitle().equals("dict_dgsj")) {
            //到岗时间
            TextView targetaddtime = (TextView) findViewById(R.id.targetaddtime);
            targetaddtime.setText(mmbus_bean.getValue());
            TextView targetaddtime_c = (TextView) findViewById(R.id.targetaddtime_c);
            targetaddtime_c.setText(mmbus_bean.getInfo());
        }
        if (mmbus_bean.getTitle().equals("dict_gzlx")) {
            //工作类型
            TextView jobtype = (TextView) findViewById(R.id.jobtype);
            jobtype.setText(mmbus_bean.getValue());
            TextView jobtype_c = (TextView) findViewById(R.id.jobtype_c);
            jobtype_c.setText(mmbus_bean.getInfo());
        }

        if (mmbus_bean.getTitle().equals("gangwei_type")) {
            //期望工作环境gangwei_type
            TextView targettypes = (TextView) findViewById(R.id.targettypes);
            targettypes.setText(mmbus_bean.getValue());
            TextView targettypes_c = (TextView) findViewById(R.id.targettypes_c);
            targettypes_c.setText(mmbus_bean.getInfo());
        }


    }

    //地址选择
    private void showPickerView() {// 弹出选择器
        // The three selected positions index straight into the aligned lists. For example,
        // positions 0, 1 and 2 give province 0's name, city 1 of that province and area 2 of that
        // city, joined by two spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2)
                        + "  " + options3Items.get(options1).get(option2).get(options3);
                mTvAddress.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // The picker gets the same list objects that initJsonData filled. Changing them later
        // would change what the picker offers.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads province.json from assets as a string, and parseData turns it into the province
        // list.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province it builds the list of its city names, plus a list holding each city's
        // area list at the same index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty-string area, so a selected area index of
                    // 0 is always valid.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * The TypeToken keeps JsonBean as the element type. Gson builds an ArrayList for a List
     * target, which is why the result can be returned as ArrayList.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<List<JsonBean>>() {

        }.getType());
    }

}
