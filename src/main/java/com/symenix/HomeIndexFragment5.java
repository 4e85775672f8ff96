/*
 * Shows the signed-in user's profile summary and links to the account screens. Each time the
 * fragment resumes it checks the stored token: an empty one opens UserLogin and finishes the
 * hosting activity, otherwise the profile is fetched from /interfaces/info. The response is first
 * checked for return code 000001, which clears the token and also routes to login; otherwise name,
 * phone, sex icon and avatar are filled in, each in its own try so one bad field does not stop the
 * rest. Ten views share one click listener that starts a matching activity.
 */
package com.symenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.no_login_beann;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.UserLogin;
import com.news.User_info;
import com.news.hongbao_liebiao;
import com.news.mmset;
import com.news.wode_pingjia;
import com.news.wodehuiyuan;
import com.news.wodejianli;
import com.news.zhifu_guanli;
import com.obtanix.wode_yaoqing_home;
import com.obtanix.yinhangka_bangding;
import com.obtanix.zhuzhuangtu_tongji;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class HomeIndexFragment5 extends ccBaseFragment {

    /**
     * Root view from onCreateView; all later lookups, including those in the network callback, go
     * through it.
     */
    private View mmView;
    /**
     * Set in onActivityCreated and cast to Activity when the screen must be finished, so it has to
     * be the hosting activity.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.mm_home_fragment_5, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();

        // Needed for mmBusData to receive bus_bean posts.
        register_event_bus();
        ///////////////////////////////////////////////
        print.string("123.....");

        // Only logs the cached uid and nickname; the values on screen come from the network call
        // made in onResume.
        print.all("uid="+myfunction.get_config("uid"));
        print.all("nickname="+myfunction.get_config("nickname"));

        // One listener handles all ten clickable views by id.
        MainActivityOnClickListener cc=new MainActivityOnClickListener();
        mmView.findViewById(R.id.set).setOnClickListener(cc);
        mmView.findViewById(R.id.wodejianli).setOnClickListener(cc);
        mmView.findViewById(R.id.wode_yaoqing).setOnClickListener(cc);
        mmView.findViewById(R.id.wodepingjia).setOnClickListener(cc);
        mmView.findViewById(R.id.wodehuiyuan).setOnClickListener(cc);
        mmView.findViewById(R.id.zhifu_guanli).setOnClickListener(cc);
        mmView.findViewById(R.id.yinhangka).setOnClickListener(cc);

        mmView.findViewById(R.id.xinzis).setOnClickListener(cc);
        mmView.findViewById(R.id.hongbao).setOnClickListener(cc);
        mmView.findViewById(R.id.update_info).setOnClickListener(cc);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at creation, so coming back to this screen
        // re-checks the token and reloads the profile.
        if (myfunction.get_config("token").isEmpty()) {
            //对象未登陆 TOKEN 为空 跳到登录页面
            Intent i = new Intent(context, UserLogin.class);
            startActivity(i);
            ((Activity) context).finish();
        } else {
            //加载用户信息
            get_user_info();
        }

    }


///////////////// 接收事件  MAIN   ///////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_data) {
        // Logs the code and message of every bus_bean; for example the go_ka_5 button in
        // HomeIndexFragment4 posts code 15, which is printed here when this fragment is
        // registered.
        print.string("fragment_1接收来自activity中的数据："+bus_data.getCode()+"__"+bus_data.getMessage());
    }


    /**
     * 加载数据
     *
     */
    public void get_user_info() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("cat_id", "12");

        okhttp3net.getInstance().get("/interfaces/info", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                //token 错误退出到登录页面
                try {
                    // The body is parsed twice: first only to read the return code, then as
                    // user_info_bean. If this first parse or the code read throws, the exception
                    // is swallowed and the profile is shown as usual.
                    no_login_beann not = new Gson().fromJson(data, no_login_beann.class);
                    String code = not.getReturncode();
                    // Code 000001 clears the token, so the next onResume check also routes to
                    // login; then login is opened and the activity finished before any profile
                    // view is touched.
                    if (code.equals("000001")) {
                        myfunction.set_config("token", "");
                        Intent i = new Intent(context, UserLogin.class);
                        startActivity(i);
                        ((Activity) context).finish();
                        return;
                    }
                } catch (Exception e) {

                }
                // Each section below sits in its own try, so a null userinfo or field skips only
                // that section.
                final user_info_bean mm = new Gson().fromJson(data, user_info_bean.class);

                //昵称、电话

                try {

                    ((TextView) mmView.findViewById(R.id.nickname)).setText(mm.getUserinfo().getName());
                    ((TextView)mmView.findViewById(R.id.tel)).setText(mm.getUserinfo().getPhonenumber());
                }catch (Exception e){}

                //姓别
                try {
                    // Only an exact match with 男 picks the nan1 icon; any other non-null value
                    // gets nv1, and a null sex throws and leaves the image unchanged.
                    if (mm.getUserinfo().getSex().equals("男")) {
                       ((ImageView) mmView.findViewById(R.id.nannv)).setImageResource(R.mipmap.nan1);
                    } else {
                        ((ImageView)mmView.findViewById(R.id.nannv)).setImageResource(R.mipmap.nv1);
                    }
                }catch (Exception e){
                }


                //头像
                try {
                    ImageView mface =mmView.findViewById(R.id.mface);
                    String touxiang = mm.getUserinfo().getTouxiang();
                    // A value containing the text null, such as the literal string null, falls
                    // back to the bundled face222 image; both branches use the same Glide options
                    // from myfunction.
                    if (touxiang.contains("null")) {
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(mface);
                    } else {
                        Glide.with(context).load(touxiang).apply(myfunction.get_glide4_config_yuan()).into(mface);
                    }
                }catch (Exception e){}

            }
            @Override
            public void onError(String text) {
                // Only logs the failure; the views keep whatever they showed before.
                Log.e("-------", text);
            }
        });

    }


    /**
     * Each case starts one activity with no extras; an id with no case does nothing.
     */
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.hongbao:
                    Intent th = new Intent(context, hongbao_liebiao.class);
                    startActivity(th);
                    break;
                case R.id.set:    //去设置
                    Intent tt = new Intent(context, mmset.class);//mmset
                    startActivity(tt);
                    break;
                case R.id.update_info:    //去个人信息
                    Intent gg = new Intent(context, User_info.class);//User_info
                    startActivity(gg);
                    break;
                case R.id.wodejianli:    //去个人简历
                    Intent g_jianli = new Intent(context, wodejianli.class);//wodejianli
                    startActivity(g_jianli);
                    break;
                case R.id.wode_yaoqing:    //jumps  wode_yaoqing_home
                    Intent th_wode_yaoqing = new Intent(context, wode_yaoqing_home.class);
                    startActivity(th_wode_yaoqing);
                    break;
                case R.id.zhifu_guanli:    //jumps  zhifu_guanli
                    Intent th_ = new Intent(context, zhifu_guanli.class);
                    startActivity(th_);
                    break;

                case R.id.yinhangka:    //jumps  yinhangka_bangding
                    Intent ks = new Intent(context, yinhangka_bangding.class);
                    startActivity(ks);
                    break;

                case R.id.wodehuiyuan:    //去wodehuiyuan
                    Intent huiyuan = new Intent(context, wodehuiyuan.class);//wodehuiyuan
                    startActivity(huiyuan);
                    break;

                case R.id.wodepingjia:    //去我的评价
                    Intent pingjia = new Intent(context, wode_pingjia.class);//wodepingjia
                    startActivity(pingjia);
                    break;

                case R.id.xinzis:    //去薪资
                    Intent xinz = new Intent(context, zhuzhuangtu_tongji.class);
                    startActivity(xinz);
                    break;
            }
        }
    }



}
