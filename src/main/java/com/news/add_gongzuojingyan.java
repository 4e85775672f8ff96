/*
 * Screen for adding one work-experience entry: it loads the category dictionary on start, lets the
 * user pick dates and category values, validates the form and posts it to the server. Dates come
 * from a year-month-day picker. Category picks hand the dictionary to a separate selection screen
 * through a sticky EventBus event, and that screen answers with a bus2_bean that mmBusData writes
 * into the matching pair of views. Saving runs check_edittext, then post_okhttp3_data, and a
 * successful reply broadcasts a refresh event and closes the screen.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;
import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rendador.bus2_bean;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.all_select_beann;
import com.obtanix.selecte_fenlei_fenlei;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class add_gongzuojingyan extends myBaseActivity {
	
	
	private Context context = this;
	/**
	 * Category dictionary from /index/getdictdataall, shared by all four category pickers.
	 */
	all_select_beann my_all_fenlei_bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_gongzuojingyan);          

		// Needed before any selection screen answers, or mmBusData never receives the picked
		// value.
		register_event_bus();  
		
		myfunction.setView(context, R.id.show_title, "添加工作经验");
		
		myfunction.setView(context, R.id.guanli, "保存");
		findViewById(R.id.guanli).setVisibility(View.VISIBLE);
		// The title-bar save button runs the same validation and submit path as check_edittext.
		findViewById(R.id.guanli).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{ 
				check_edittext(null);
			}
		}); 
		
		// Started at once so the dictionary is usually ready by the time the user taps a picker.
		get_okhttp3_data_getall_fenlei();
		
    }
    
    
	//获取全部分类数据，供选择页面使用
	public void get_okhttp3_data_getall_fenlei()
	{
		HashMap<String,Object> m_data=new HashMap<>();
		m_data.put("pageNo",1);
		// Only page 1 with cat_id "12" is requested, so that single response is all the pickers
		// can offer.
		m_data.put("cat_id","12");
		okhttp3net.getInstance().get("/index/getdictdataall", m_data, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				
				Gson gson=new Gson();
				all_select_beann mm_bean=gson.fromJson(data,all_select_beann.class);
				
				// my_all_fenlei_bean stays null until this callback has run, and the pickers do
				// nothing until then.
				my_all_fenlei_bean=mm_bean;
			}			    	   
			@Override
			public void onError(String data) {
				// A failed load is only logged and nothing here asks again, so the pickers stay
				// inert until the screen is opened again.
				print.all(data);
			}
		});
	}
        
	//校验输入框，全部通过后提交
	public void check_edittext(View v)
	{ 		
		boolean allValid=true;
		// The three typed fields that carry FormEditText rules: company name, position and job
		// description.
		FormEditText[] allFields={(FormEditText)findViewById(R.id.gsname),(FormEditText)findViewById(R.id.zhiwei),(FormEditText)findViewById(R.id.job_info)};
		for (FormEditText field : allFields)
		{ 
			// testValidity is called before the && so every field is checked and shows its own
			// error, even after an earlier field has failed.
			allValid = field.testValidity() && allValid; 
		}		 
		
		if (allValid)
		{
			post_okhttp3_data();
		}
	}  
    
	//提交工作经验
	public void post_okhttp3_data()
	{ 
		// Checks run in screen order and stop at the first empty field, so each tap shows one
		// prompt. The typed fields are checked again here after check_edittext.
		if(((TextView)findViewById(R.id.start_time)).getText().toString().isEmpty())
		{
			mmdialog.showError("请选择开始时间");
			return;
		}
		
		if(((TextView)findViewById(R.id.end_time)).getText().toString().isEmpty())
		{
			mmdialog.showError("请选择结束时间");
			return;
		}
	
		if(((EditText)findViewById(R.id.gsname)).getText().toString().isEmpty())
		{
			mmdialog.showError("请填写公司名称");
			return;
		}
		
		if(((TextView)findViewById(R.id.zhineng)).getText().toString().isEmpty())
		{
			mmdialog.showError("请选择职能");
			return;
		}
		
		if(((EditText)findViewById(R.id.zhiwei)).getText().toString().isEmpty())
		{
			mmdialog.showError("请填写职位");
			return;
		}
		
		if(((EditText)findViewById(R.id.job_info)).getText().toString().isEmpty())
		{
			mmdialog.showError("请填写职位描述");
			return;
		}
		    
		
		// Only the six fields above are required. The rest are read as they stand and sent even
		// when they are empty strings.
		HashMap<String,Object> m_data=new HashMap<>();
		
		m_data.put("companyname",((EditText)findViewById(R.id.gsname)).getText().toString());  
		// Sends the value text that mmBusData put into zhineng, not the companion text in
		// zhineng_c.
		m_data.put("zhineng",((TextView)findViewById(R.id.zhineng)).getText().toString());  
		m_data.put("starttime",((TextView)findViewById(R.id.start_time)).getText().toString());
		m_data.put("endtime",((TextView)findViewById(R.id.end_time)).getText().toString());   
		m_data.put("zhiwei",((EditText)findViewById(R.id.zhiwei)).getText().toString());
		m_data.put("jobdetail",((EditText)findViewById(R.id.job_info)).getText().toString()); 
		m_data.put("hangye",((TextView)findViewById(R.id.hangye)).getText().toString());  
		m_data.put("bumen",((EditText)findViewById(R.id.bumen)).getText().toString());
		m_data.put("guimo",((TextView)findViewById(R.id.guimo)).getText().toString());
		m_data.put("xinzhi",((TextView)findViewById(R.id.xinzi)).getText().toString()); 
		m_data.put("detail",((TextView)findViewById(R.id.beizhu)).getText().toString()); 
		
		okhttp3net.getInstance().post("/index/addjobhis", m_data, new okhttp3net.HttpCallBack() {
			
			
			@Override
			public void onSusscess(String data) {
				
				Gson gson=new Gson();
				c_bean mm_bean=gson.fromJson(data,c_bean.class);
				// Only return code "000000" counts as success. Any other code shows the server's
				// message and keeps the page open.
				if(mm_bean.getReturncode().equals("000000"))
				{				
					mmdialog.showSuccess("提交成功");
					// The 1500 ms delay keeps the success prompt on screen before the activity
					// closes.
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							//刷新我的经理列表
							EventBus.getDefault().post("刷新我的经理列表1111");
							finish();
						}
					}, 1500);
				}
				else
				{
					mmdialog.showError(mm_bean.getErrormsg());
				}
				
			    				
	        }  
    	   
            @Override
            public void onError(String data) {
                // A network failure is only logged. No prompt appears and the page stays open.
                print.all(data);
            }
        });
	}
	
	/**
	 * Date-only picker whose chosen day is written as yyyy-MM-dd text into start_time, which is
	 * sent as starttime.
	 */
	public void start_time(View v)
	{
		TimePickerView pvCustomTime;  
		 
		//时间选择器
		 pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener()  
		  {
		  @Override  
		  public void onTimeSelect(Date date, View v)
		  {   
		  
			  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			  String mydate=formatter.format(date); 
			  
			  ((TextView)findViewById(R.id.start_time)).setText(mydate); 
		  
		  
		  }
		 
		  }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
		  .isDialog(false)//是否显示为对话框样式
		  .build();
	
		     pvCustomTime.show();
		
	}
	
	/**
	 * Same picker as start_time, but the result goes into end_time and is sent as endtime.
	 */
	public void end_time(View v)
	{
		TimePickerView pvCustomTime;  
		 
		//时间选择器
		 pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener()  
		  {
		  @Override  
		  public void onTimeSelect(Date date, View v)
		  {   
		  
			  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			  String mydate=formatter.format(date); 
			  
			  ((TextView)findViewById(R.id.end_time)).setText(mydate); 
		  
		  
		  }
		 
		  }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
		  .isDialog(false)//是否显示为对话框样式
		  .build();
	
		     pvCustomTime.show();
		
	}

	//选择职能
	public void zhineng(View v)
	{  
		// Nothing to pick from until the categories have come (a null sticky event would throw).
		if(my_all_fenlei_bean==null)
			return;
		// Posted sticky so the selection screen can still read the dictionary after it starts and
		// registers.
		EventBus.getDefault().postSticky(my_all_fenlei_bean); 
		
		Intent in=new Intent(context,selecte_fenlei_fenlei.class);
		// The group key tells the selection screen which list to show. mmBusData matches the
		// returned title against this same string.
		in.putExtra("select_type", "dict_gzlx"); 
		startActivity(in);  
	} 
	
	//选择行业
	public void hangye(View v)
	{  
		if(my_all_fenlei_bean==null)
			return;
		EventBus.getDefault().postSticky(my_all_fenlei_bean); 
		
		Intent in=new Intent(context,selecte_fenlei_fenlei.class);
		in.putExtra("select_type", "dict_zplx"); 
		startActivity(in);
		
		
	} 
	
	//选择规模
	public void guimo(View v)
	{  
		if(my_all_fenlei_bean==null)
			return;
		EventBus.getDefault().postSticky(my_all_fenlei_bean); 
		
		Intent in=new Intent(context,selecte_fenlei_fenlei.class);
		in.putExtra("select_type", "dict_qygm"); 
		startActivity(in); 
	} 
	
	//选择性质
	public void xingzhi(View v)
	{  
		if(my_all_fenlei_bean==null)
			return;
		EventBus.getDefault().postSticky(my_all_fenlei_bean); 
		
		Intent in=new Intent(context,selecte_fenlei_fenlei.class);
		in.putExtra("select_type","sys_office_type" ); 
		startActivity(in);
	} 
		         

	//接收选择页面返回的分类
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mmBusData(bus2_bean mdata)
	{
		// Logs each returned pick.
		print.string("接收普通："+mdata.getTitle()+"__"+mdata.getInfo());
		
		// Each title fills one view pair: getValue goes into the main view and getInfo into its _c
		// companion. A title that matches none of the four groups changes nothing.
		if(mdata.getTitle().equals("dict_gzlx"))
		{
			 ((TextView)findViewById(R.id.zhineng)).setText(mdata.getValue());
			 ((TextView)findViewById(R.id.zhineng_c)).setText(mdata.getInfo());
		}	
		
		if(mdata.getTitle().equals("dict_zplx"))
		{
			 ((TextView)findViewById(R.id.hangye)).setText(mdata.getValue());
			 ((TextView)findViewById(R.id.hangye_c)).setText(mdata.getInfo());
		}
		 
		if(mdata.getTitle().equals("dict_qygm"))
		{
			 ((TextView)findViewById(R.id.guimo)).setText(mdata.getValue());
			 ((TextView)findViewById(R.id.guimo_c)).setText(mdata.getInfo());
		}
		
		if(mdata.getTitle().equals("sys_office_type"))
		{
			 ((TextView)findViewById(R.id.xingzhi)).setText(mdata.getValue());
			 ((TextView)findViewById(R.id.xingzhi_c)).setText(mdata.getInfo());
		}
    }
	
	
}
