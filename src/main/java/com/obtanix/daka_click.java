/*
 * Records a clock-in or clock-out together with the device location. onCreate starts a single AMap
 * location fix. The listener turns that fix into location_bean through Utils and shows its
 * address. select_leixingcc sets daka_type from an action sheet. oksusbstijiao111x000S checks that
 * both a type and a location are present, then post_okhttp3_data_post sends the type, the
 * coordinates and the typed detail to /index/adddaka. onDestroy stops the location client and
 * releases it.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.myBaseActivity;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.gaode_location_bean;
import com.obtanix.util.Utils;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class daka_click extends myBaseActivity {
	/**
	 * This stays null until a fix converts without throwing, and the submit check depends on that.
	 */
	gaode_location_bean location_bean;
	private Context mContext=this;
	/**
	 * 0 means no type has been picked yet. The sheet sets 1 for 上班 and 2 for 下班.
	 */
	private int daka_type=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daka_click);
		myfunction.setView(mContext, R.id.show_title, "在线打卡");
		
		startLocation();
	}
	
	public void select_leixingcc(View view){
		PromptButton cancel = new PromptButton("取消", null);
		// Cancel has no listener, so it leaves daka_type as it was. Each of the other two buttons
		// also copies its own text into mmmtype.
		mmdialog.showAlertSheet("", true, cancel,
				new PromptButton("下班", new PromptButtonListener() {
					@Override
					public void onClick(PromptButton button) {
						//下班
						daka_type=2;
						//设置
						((TextView)findViewById(R.id.mmmtype)).setText(button.getText());
					}
				}), new PromptButton("上班", new PromptButtonListener() {
			@Override
			public void onClick(PromptButton button) {
				//上班
				daka_type=1;
				//设置
				((TextView)findViewById(R.id.mmmtype)).setText(button.getText());
			}
		}));
	}
	
	
	public void oksusbstijiao111x000S(View view){
		// The type is checked first, so a user who has set neither a type nor a location sees
		// 请选择类型.
		if(daka_type==0){
			mmdialog.showError("请选择类型");
			return;
		}
		if(location_bean==null){
			mmdialog.showError("定位失败");
			return;
		}
		// This is reached only with daka_type 1 or 2 and a non-null location_bean.
		// post_okhttp3_data_post reads location_bean without checking it.
		post_okhttp3_data_post();
	}
	
	
	public  void post_okhttp3_data_post(){
		Map<String,Object> paramsMap=new HashMap<>();
		// All four values are read when the request is sent, so a newer fix or an edit to the info
		// box made before submitting is what goes out.
		paramsMap.put("type",daka_type);
		paramsMap.put("longitude",location_bean.getLongitude());
		paramsMap.put("latitude",location_bean.getLatitude());
		paramsMap.put("detail",((EditText)findViewById(R.id.info)).getText().toString());
		// A success needs returncode "000000". A network failure is logged and shown as 提交失败.
		okhttp3net.getInstance().post("/index/adddaka", paramsMap, new okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String json) {
                c_bean mc_bean=new Gson().fromJson(json, c_bean.class);
                if(mc_bean.getReturncode().equals("000000")){
                	mmdialog.showSuccess("提交成功");
					// On success the screen closes through yanchi_finish. On any other returncode
					// the screen stays open and shows the server's errormsg, so the user can try
					// again.
					myfunction.yanchi_finish(mContext);
                }else{
                    mmdialog.showError(mc_bean.getErrormsg());
                }

            }

            @Override
            public void onError(String data) {
                print.all(data);
                mmdialog.showError("提交失败");
            }

        });
	}
	
	//定位操作
	private AMapLocationClient mccLocationClient;
	//初始化定位
	private AMapLocationClientOption mccLocationOption = null;
	/**
	 * An existing client is reused, but new options are built on every call. setOnceLocation(true)
	 * gives one fix per call, and with the cache off the fix is never a cached one.
	 */
	void startLocation(){
		//初始化client
		if(mccLocationClient==null){
			mccLocationClient = new AMapLocationClient(this.getApplicationContext());
		}
		mccLocationOption = new AMapLocationClientOption();
		//设置是否只定位一次,默认为false
		mccLocationOption.setOnceLocation(true);
		mccLocationOption.setLocationCacheEnable(false);
		//是否返回完整地址信息
		mccLocationOption.setNeedAddress(true);
		mccLocationClient.setLocationOption(mccLocationOption);
		// The listener has to be attached before startLocation, because results are delivered only
		// through it.
		mccLocationClient.setLocationListener(locationListener);
		//启动定位
		mccLocationClient.startLocation();
	}
	//声明AMapLocationListener接口
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			handleLocation(amapLocation);
		}
		private void handleLocation(AMapLocation amapLocation) {
			// Any exception, such as a failed fix that Utils cannot convert, is swallowed. In that
			// case location_bean keeps its earlier value, which may be null.
			try {
				location_bean = Utils.getLocationBean(amapLocation);
				print.object(location_bean);

				((TextView)findViewById(R.id.mmlocations)).setText(location_bean.getAddress());
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onDestroy() {
		// The client is created only in startLocation, so the null check covers the case where it
		// was never made. stopLocation runs before onDestroy so that any fix still in progress
		// ends first.
		super.onDestroy();
		if(mccLocationClient!=null){
			mccLocationClient.stopLocation();
			mccLocationClient.onDestroy();
		}
	}
}
