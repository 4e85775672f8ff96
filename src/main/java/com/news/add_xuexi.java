/*
 * Screen for adding one study-history entry, made of a study time, a place and a description,
 * which saving posts to /index/addstudyhis. Saving runs check_edittext first, then
 * post_okhttp3_data. A "000000" reply shows success, broadcasts a refresh event and closes the
 * screen after 1.5 s. The category pickers use hard-coded choices in action sheets and load no
 * dictionary. The date pickers write yyyy-MM-dd text.
 */
package com.news;

import android.content.Context;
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
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class add_xuexi extends myBaseActivity {
	
	
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_xuei);          
		
		myfunction.setView(context, R.id.show_title, "添加学习经历");
		
		myfunction.setView(context, R.id.guanli, "保存");
		findViewById(R.id.guanli).setVisibility(View.VISIBLE);
		// The title-bar save button goes through the same validation as check_edittext.
		findViewById(R.id.guanli).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{ 
				check_edittext(null);
			}
		}); 
    }
	
	
	
	
	//校验输入框，全部通过后提交
	public void check_edittext(View v)
	{ 		
		boolean allValid=true;
		// The fields checked, in order: study time, place (xaddress) and description (xinfo).
		FormEditText[] allFields={(FormEditText)findViewById(R.id.xtime),(FormEditText)findViewById(R.id.xaddress),(FormEditText)findViewById(R.id.xinfo)};
		for (FormEditText field : allFields)
		{ 
			// testValidity runs before the && so every field is validated and shows its own error,
			// not only the first failing one.
			allValid = field.testValidity() && allValid; 
		}		 
		
		if (allValid)
		{
			post_okhttp3_data();
		}
	}
	
	//提交学习经历
	public void post_okhttp3_data()
	{
		// Study time is checked once more with a dialog prompt. It is the only field given this
		// extra check.
		if(((EditText)findViewById(R.id.xtime)).getText().toString().isEmpty())
		{
			mmdialog.showError("请输入学习时间");
			return;
		}
		
		
		HashMap<String,Object> m_data=new HashMap<>();
		
		// Server keys differ from view ids: xaddress is sent as name, xinfo as content and xtime
		// as studytime.
		m_data.put("name",((EditText)findViewById(R.id.xaddress)).getText().toString());  
		m_data.put("content",((EditText)findViewById(R.id.xinfo)).getText().toString()); 
		m_data.put("studytime",((EditText)findViewById(R.id.xtime)).getText().toString());
		
		okhttp3net.getInstance().post("/index/addstudyhis", m_data, new okhttp3net.HttpCallBack() {
			
			
			@Override
			public void onSusscess(String data) {
				
				Gson gson=new Gson();
				c_bean mm_bean=gson.fromJson(data,c_bean.class);
				// Only "000000" counts as success. Other return codes show the server's message and
				// leave the page open.
				if(mm_bean.getReturncode().equals("000000"))
				{				
					mmdialog.showSuccess("提交成功");
					// The 1500 ms delay lets the success prompt show before the activity closes.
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
                print.all(data);
                // A network failure is logged and also shown as a generic failure prompt. The page
                // stays open.
                mmdialog.showError("提交失败");
            }
        });
	}
	
	
	/**
	 * Writes the picked day as yyyy-MM-dd into xtime, the same field the user can type into and
	 * the one sent as studytime.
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
			  
			  ((TextView)findViewById(R.id.xtime)).setText(mydate); 
		  
		  
		  }
		 
		  }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
		  .isDialog(false)//是否显示为对话框样式
		  .build();
	
		     pvCustomTime.show();
		
	}
	
	/**
	 * Same date-only picker, but it writes into the end_time view.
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
	 
			// Each choice copies its own button text into zhineng, so the shown label is exactly
			// the option text.
			PromptButton cancel = new PromptButton("取消", null); 
			
			mmdialog.showAlertSheet("", true, cancel,
		                new PromptButton("职能1", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.zhineng)).setText(button.getText());
		                    }
		                }),
		                new PromptButton("职能2", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.zhineng)).setText(button.getText());
		                    }
		                })
	     
	              ); 
	} 
	
	//选择行业
	public void hangye(View v)
	{  
	 
			// Two fixed industry choices. The tapped button's text goes into hangye.
			PromptButton cancel = new PromptButton("取消", null); 
			
			mmdialog.showAlertSheet("", true, cancel,
		                new PromptButton("服务行业", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.hangye)).setText(button.getText());
		                    }
		                }),
		                new PromptButton("建筑行业", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.hangye)).setText(button.getText());
		                    }
		                })
	     
	              );  
	} 
	
	//选择规模
	public void guimo(View v)
	{  
	 
			// Three fixed size choices, each written as its button text into guimo.
			PromptButton cancel = new PromptButton("取消", null); 
			
			mmdialog.showAlertSheet("", true, cancel,
		                new PromptButton("大", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.guimo)).setText(button.getText());
		                    }
		                }),
		                new PromptButton("中", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.guimo)).setText(button.getText());
		                    }
		                }),
		                new PromptButton("小", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.guimo)).setText(button.getText());
		                    }
		                })
	     
	              );  
	} 
	
	//选择性质
	public void xingzhi(View v)
	{  
	 
			// Two fixed ownership choices. The tapped button's text goes into xingzhi.
			PromptButton cancel = new PromptButton("取消", null); 
			
			mmdialog.showAlertSheet("", true, cancel,
		                new PromptButton("国企", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.xingzhi)).setText(button.getText());
		                    }
		                }),
		                new PromptButton("私企", new PromptButtonListener() {
		                    @Override
		                    public void onClick(PromptButton button) {
		                         
		                    	((TextView)findViewById(R.id.xingzhi)).setText(button.getText());
		                    }
		                })
	     
	              );  
	} 


}
