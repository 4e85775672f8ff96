/*
 * Parses an app-update JSON document into public fields: the latest server version code and name,
 * the download URL, the change log and the version codes that must be updated. A static block
 * builds the URL of that JSON from okhttp3net.base_url() once, when the class loads.
 */
package com.SoldaFen;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.okhttp3net;

public class SoftUpdateEntity
{
	/**
	 * 获取更新信息json的地址
	 */
	public static String json_string_for_app_update;
	/**
	 * 当前保存的最新的版本号
	 */
	public int server_app_version_code;
	/**
	 * 当前保存的版本号名称
	 */
	public String server_app_version_name;
	/**
	 * 当前最新版本的下载地址
	 */
	public String downurl;
	/**
	 * 当前最新版本的更新信息
	 */
	public String updateLog;
	/**
	 * 需要强制更新的版本号
	 */
	public String must_update_versioncodes;

	static
	{
		json_string_for_app_update = okhttp3net.base_url() + "/index/gettext?type=virsiontext";

	}

	public SoftUpdateEntity(String json) throws JSONException
	{
		// These defaults come before parsing. A missing key or a wrong type makes getInt or
		// getString throw JSONException, so the constructor never returns an object that holds
		// only defaults.
		server_app_version_code = 0;
		server_app_version_name = "0";
		downurl = "";
		updateLog = "APP更新";
		must_update_versioncodes = "";

		JSONObject update_json = new JSONObject(json);
		// getInt accepts a JSON number or a numeric string, for example 12 or "12".
		server_app_version_code = update_json.getInt("server_app_version_code");
		server_app_version_name = update_json.getString("server_app_version_name");
		downurl = update_json.getString("downurl");
		updateLog = update_json.getString("updateLog");
		must_update_versioncodes = update_json.getString("must_update_versioncodes");
	}

}
