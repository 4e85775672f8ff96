/*
 * Paged list of red-packet records with pull-to-refresh, load-more and a title-bar button that
 * opens hongbao_send. page_now is shared state: refresh resets it to 1, load-more raises it, and
 * get_mm_list_data sends it as pageNo. Responses pass through mm_handle_adapter, which replaces
 * the list for page 1 and appends for later pages. page_now steps back when a later page comes
 * back empty or a request fails.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.hongbao_liebiao_Adapter;
import com.news.data_bean.hongbao_liebiao_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

//红包明细
public class hongbao_liebiao extends myBaseActivity {
	
	
	private Context context = this;
	//初始化 列表
	   private XRecyclerView mRecyclerView;

	
	/**
	 * Page number of the latest request. Starts at 1.
	 */
	private int page_now=1;
	//列表适配器
	   private hongbao_liebiao_Adapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao_liebiao);          
		
		myfunction.setView(context, R.id.show_title, "红包明细");
		
		findViewById(R.id.guanli).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.guanli)).setText("发送红包");
		((TextView)findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{ 
				startActivity(new Intent(context, hongbao_send.class));
			}
		}); 
		
		
		mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
		
	      //recycleerview 刷新
	  	LinearLayoutManager mylinearLayoutManager = new  LinearLayoutManager(this);
	  	mylinearLayoutManager.setAutoMeasureEnabled(true);
	  	mylinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	  	mRecyclerView.setLayoutManager(mylinearLayoutManager);
	      //适配器
	      mAdapter = new hongbao_liebiao_Adapter(this);
	      mRecyclerView.setAdapter(mAdapter);

	      
	      //刷新布局
	      mRecyclerView.setPullRefreshEnabled(true);
	      //上拉加载更多
	      mRecyclerView.setLoadingMoreEnabled(true);

	      //下拉刷新
	      mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
	      {
	          @Override
	          public void onRefresh()
	          {
	        	  page_now=1;

	              //获取列表数据
	              get_mm_list_data();
	          }

	          @Override
	          public void onLoadMore()
	          {
	              page_now=page_now+1;

	              //获取列表数据
	              get_mm_list_data();

	          }
	      });
	      //默认刷新
	      mRecyclerView.setRefreshing(true);
		
		
    }
	
	
	//获取服务器数据
	//
    //获取列表数据
	public void get_mm_list_data()
	{
		HashMap<String,Object> m_data=new HashMap<>();
		// Every page request sends the same cat_id "12" along with pageNo.
		m_data.put("pageNo",page_now); 
		m_data.put("cat_id","12");
		
		okhttp3net.getInstance().get("/index/hongbaolist", m_data, new okhttp3net.HttpCallBack() {


	        @Override
	        public void onSusscess(String data) {
	        	        	        	
	        	Gson gson=new Gson();
	        	hongbao_liebiao_bean mm_bean=gson.fromJson(data,hongbao_liebiao_bean.class);
	        	
	        	List<hongbao_liebiao_bean.DatalistBean> mm_mydata=mm_bean.getDatalist();
	        	// A missing datalist is treated as an empty page, so it still reaches the no-data
	        	// and no-more-data branches.
	        	if(mm_mydata==null){
	        		mm_mydata=new ArrayList<>();
	        	}
	        	
	        	mm_handle_adapter(mm_mydata);
	        }

	        @Override
	        public void onError(String data) {
	            print.all(data); 
	            // The page asked for did not come: end the spinner, and ask for that page again next time.
	            if(page_now>1){
	                page_now--;
	            }
	            // Both calls are made because the failed request may have come from either a
	            // refresh or a load-more.
	            mRecyclerView.refreshComplete();
	            mRecyclerView.loadMoreComplete();
	        }
	    });
	}
			 
	
	
	//处理适配器数据
	public void mm_handle_adapter(final List<hongbao_liebiao_bean.DatalistBean> mm_mydata)
	{
		if(mm_mydata==null) { return; }
					
		// Results are applied 1000 ms later, and page_now is read when the Runnable runs, not when
		// the request was sent.
		new Handler().postDelayed(new Runnable()
	    {
	        @Override
	        public void run()
	        { 
	        	// Hidden first so an earlier empty state is cleared. Page 1 shows it again only
	        	// when it has no rows.
	        	findViewById(R.id.no_data).setVisibility(View.GONE);
	        	
	        	if(page_now==1)
	    		{
	        		if(mm_mydata.size()==0)
	        		{
	        			findViewById(R.id.no_data).setVisibility(View.VISIBLE);
	        		}
    				 
    				
    				  // Page 1 replaces the whole adapter list and ends the refresh spinner.
    				  mAdapter.setListAll(mm_mydata); 
    				  mRecyclerView.refreshComplete();
				}
	    		else
	    		{    		     
	    			// An empty later page means the end of the list. For example, if page 3 is
	    			// empty, page_now drops back to 2, so the next load-more asks for page 3
	    			// again.
	    			if(mm_mydata.size()==0)
	    			{
	    				//没有数据了
	    				mAdapter.notifyDataSetChanged();
	    				mRecyclerView.loadMoreComplete();
	    				myfunction.layout_ceng_alert(mRecyclerView,"没有数据了...");
	    				page_now--;
	    			} 
	    			else
	    			{                    				
	    				 // A non-empty later page is appended to the rows already shown.
	    				 mAdapter.addItemsToLast(mm_mydata); 
	    				 mRecyclerView.loadMoreComplete();
	    			}
	    		}
	        }
	    }, 1000);
			
		
	}
               
}
