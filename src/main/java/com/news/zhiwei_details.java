/*
 * Shows one job posting whose id arrives in the zp_id intent extra. onCreate starts a zpdetail
 * request, and its callback fills the text views, keeps the company id and name, and builds the
 * banner from the company's images. dazhaohu_qiye needs that company id before it can open a chat,
 * so it does nothing until the reply has arrived. Applying and saving send the same zp_id to
 * addzhiwei and addshoucang and show the reply's message through mmdialog; applying asks for
 * confirmation first.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.BannerPic_bean;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.mmForBannerGlideImageLoader;
import com.news.data_bean.zp_details_bean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class zhiwei_details extends myBaseActivity implements OnBannerListener {
	private Context context=this;
	String zp_id="";
	String querytype="";
	String qiye_id="";
	String qiye_name="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhiwei_details);
		myfunction.setView(context, R.id.show_title, "职位详情");
		zp_id=getIntent().getStringExtra("zp_id");
		print.string("zp_id="+zp_id);
		//获取传递过来的参数来确定是否隐藏申请按钮
		if(getIntent().hasExtra("querytype")){
			String type=getIntent().getStringExtra("querytype");
			print.string("querytype="+type);
			if(type.equals("3")){
				findViewById(R.id.shenqing_zhiwei).setVisibility(View.GONE);
			}
		}
		cc_mm_okhttp3_request_data();
	}

	public void dazhaohu_qiye(View view){
		// qiye_id stays empty until cc_mm_okhttp3_request_data succeeds, so an early tap is
		// ignored.
		if(qiye_id.isEmpty()){
			return;
		}

		Intent it=new Intent(context,liaotian_chat.class);
		it.putExtra("duifang_uid",qiye_id);
		it.putExtra("duifang_nickname",qiye_name);
		// The chat screen gets the company as the other party, with usertype 2.
		it.putExtra("usertype","2");
		context.startActivity(it);
	}

	public void cc_mm_okhttp3_request_data(){
		Map<String, Object> getmap = new HashMap<String, Object>();
		getmap.put("id", zp_id);
		okhttp3net.getInstance().get("/index/zpdetail", getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson = new Gson();
				final zp_details_bean zp_details = gson.fromJson(data, zp_details_bean.class);
				// The company id and name are saved first for dazhaohu_qiye; the salary then shows
				// as min~max, for example 5000~8000, built from the two fields as given.
				qiye_id=zp_details.getCompany().getId();
				qiye_name=zp_details.getCompany().getName();
				print.string("qiye_id="+qiye_id);
				print.string("qiye_name="+qiye_name);
				((TextView)findViewById(R.id.title)).setText(zp_details.getZpinfo().getName());
				((TextView)findViewById(R.id.xinzi)).setText(zp_details.getZpinfo().getMinxinzi()+"~"+zp_details.getZpinfo().getMaxxinzi());
				((TextView)findViewById(R.id.miaoshu)).setText(zp_details.getZpinfo().getMiaoshu());
				((TextView)findViewById(R.id.yaoqiu)).setText(zp_details.getZpinfo().getYaoqiu());
				((TextView)findViewById(R.id.daiyu)).setText(zp_details.getZpinfo().getDaiyu());
				handle_flash_pic(zp_details.getCompany().getBannerimagelist());
			}

			@Override
			public void onError(final String error) {
				Log.e("----onError----",error);
			}
		});
	}
	/**
	 * Holds the banner entries; handle_flash_pic adds to it without clearing it first.
	 */
	ArrayList<BannerPic_bean> mmm_banner_data=new ArrayList<>();
	void handle_flash_pic(List<zp_details_bean.CompanyBean.BannerimagelistBean> mm_BannerPic_bean) {
		// A null image list throws in the loop and is caught, so the banner starts with whatever
		// entries the list already holds.
		try {
			for (zp_details_bean.CompanyBean.BannerimagelistBean flash_mm_bean : mm_BannerPic_bean) {
				BannerPic_bean pic_bean = new BannerPic_bean();
				pic_bean.setImg(flash_mm_bean.getFilepath());
				// Each entry gets id 0 and the same title; only the file path differs.
				pic_bean.setId(0);
				pic_bean.setTitle("图片0");
				mmm_banner_data.add(pic_bean);
			}
		} catch (Exception e) {

		}

		List<String> images = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		for (BannerPic_bean bean : mmm_banner_data) {
			images.add(bean.getImg());
			titles.add(bean.getTitle());
		}

		// Images load through mmForBannerGlideImageLoader, slides advance every 3000 ms, and taps
		// go to OnBannerClick.
		Banner mBanner = (Banner) findViewById(R.id.mm_cc_banner);
		mBanner.setImages(images)
				.setBannerTitles(titles)
				.setBannerAnimation(DefaultTransformer.class)
				.setIndicatorGravity(BannerConfig.CENTER)
				.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
				.setDelayTime(3000)//间隔3秒
				.setImageLoader(new mmForBannerGlideImageLoader())
				.setOnBannerListener(this).start();

        int h,w;
        DecimalFormat df = new DecimalFormat("0");
        w=getResources().getDisplayMetrics().widthPixels;
        // The height is 40% of the screen width, rounded to a whole number by the 0 pattern: a
        // 1080 px wide screen gives 432, and 1081 gives 432.4, formatted as 432.
        h= Integer.parseInt(df.format(w*0.4));
        ViewGroup.LayoutParams params=mBanner.getLayoutParams();
        params.width=w;
        params.height=h;
        mBanner.setLayoutParams(params);
	}
	/**
	 * Only the OK button leads to the request; it calls shenqing_zhiwei_true 250 ms after the tap,
	 * with a null view that method does not read.
	 */
	public void shenqing_zhiwei(View v){
		PromptButton cancel = new PromptButton("取消", null);
		PromptButton okbtn = new PromptButton("确定", new PromptButtonListener() {
			@Override
			public void onClick(PromptButton button) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						shenqing_zhiwei_true(null);
					}
				}, 250);
			}
		});
		okbtn.setDelyClick(true);
		mmdialog.showWarnAlert("你确定要操作吗?", cancel, okbtn);
	}
	public void shenqing_zhiwei_true(View v){
		Map<String, Object> getmap = new HashMap<String, Object>();
		getmap.put("zpid", zp_id);
		okhttp3net.getInstance().get("/index/addzhiwei", getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson = new Gson();
				c_bean mybean = gson.fromJson(data, c_bean.class);
                // Return code 000000 counts as success; any other code shows the server's
                // errormsg.
                if(mybean.getReturncode().equals("000000")){
                    mmdialog.showSuccess("已提交申请");
				}else{
					mmdialog.showError(mybean.getErrormsg());
				}
			}

			@Override
			public void onError(final String error) {
				// A network error is only logged, and no dialog is shown.
				Log.e("----onError----",error);
			}
		});
	}
	public void shoucangshoucang(View v){
		post_okhttp3_data_shoucang();
	}
	//收藏职位
	public void post_okhttp3_data_shoucang(){
		Map<String, Object> getmap = new HashMap<String, Object>();
		getmap.put("pageNo", 1);
		getmap.put("zpid",zp_id);
		okhttp3net.getInstance().post("/index/addshoucang", getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson = new Gson();
				c_bean mybean = gson.fromJson(data, c_bean.class);
				// Uses the same success rule as applying, but the request is a POST with a fixed
				// pageNo of 1.
				if(mybean.getReturncode().equals("000000")){
                    mmdialog.showSuccess("操作成功");
				}else{
					mmdialog.showError(mybean.getErrormsg());
				}
			}

			@Override
			public void onError(final String error) {
				print.all(error);
			}
		});
	}
	@Override
	public void OnBannerClick(int position) {
	}
}
