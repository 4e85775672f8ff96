/*
 * Loads the stored card from /index/bankcardinfo when the screen opens and fills the three fields
 * with it. bangding, wired as a click handler, sends whatever the fields hold at that moment to
 * /index/bindbankcard. Both callbacks run on the main thread through okhttp3net, so they touch
 * views directly.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.c_bean;

import java.util.HashMap;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

/**
 * Binds the bank card that withdrawals go to: shows the stored card and stores a new one.
 */
public class yinhangka_bangding extends myBaseActivity {
	private Context context = this;

	/** Server answer of /index/bankcardinfo: the stored card, fields empty when none is bound. */
	static class bankcard_bean extends c_bean {
		/**
		 * Filled by Gson from JSON keys of the same names; a key missing from the answer leaves
		 * its field null.
		 */
		String bankusername, bankcardno, bankname;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yinhangka_bangding);
		myfunction.setView(context, R.id.show_title, "绑定银行卡");
		okhttp3net.getInstance().get("/index/bankcardinfo", new HashMap<String, Object>(), new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				bankcard_bean card = new Gson().fromJson(data, bankcard_bean.class);
				// The fields are filled only when returncode is exactly "000000"; any other answer
				// leaves them as the layout set them.
				if ("000000".equals(card.getReturncode())) {
					((EditText) findViewById(R.id.bank_username)).setText(card.bankusername);
					((EditText) findViewById(R.id.bank_cardno)).setText(card.bankcardno);
					((EditText) findViewById(R.id.bank_name)).setText(card.bankname);
				}
			}

			@Override
			public void onError(String error) {
				print.all(error);
			}
		});
	}

	public void bangding(View view) {
		// Values go out as typed, with no check here, so empty fields are sent as empty strings.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bankusername", ((EditText) findViewById(R.id.bank_username)).getText().toString());
		params.put("bankcardno", ((EditText) findViewById(R.id.bank_cardno)).getText().toString());
		params.put("bankname", ((EditText) findViewById(R.id.bank_name)).getText().toString());
		okhttp3net.getInstance().get("/index/bindbankcard", params, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				c_bean mybean = new Gson().fromJson(data, c_bean.class);
				if (mybean.getReturncode().equals("000000")) {
					mmdialog.showSuccess("绑定成功");
					// Shows the dialog, then passes the activity to yanchi_finish; any other code
					// shows the server's errormsg and keeps the screen open.
					myfunction.yanchi_finish(context);
				} else {
					mmdialog.showError(mybean.getErrormsg());
				}
			}

			@Override
			public void onError(String error) {
				// Network and non-2xx failures are only logged, with no message shown.
				print.all(error);
			}
		});
	}
}
