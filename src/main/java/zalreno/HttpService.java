/*
 * Declares the server endpoints as Retrofit methods, so Retrofit builds each HTTP request from the
 * annotations and joins the path to the base URL given when the service is created. Most methods
 * return an RxJava Observable of the raw ResponseBody, and callers subscribe and parse the body
 * themselves; upLoadFile and downloadFile return a Call that the caller executes or enqueues. GET
 * methods send their map entries as query parameters, FormUrlEncoded POSTs send them as form
 * fields, and Multipart POSTs send each RequestBody as its own part. A path with a leading slash
 * replaces the base URL's path, while one without a slash resolves relative to it. Several server
 * actions are reachable under more than one method name.
 */
package zalreno;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {
    /**
     * Map entries are appended after the fixed controller and action parameters already in the
     * path; Retrofit throws when building the request if a map value is null.
     */
    @GET("/index.php?controller=theapi&action=get_info")
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String,Object> query);

    /**
     * The map goes into the form body, while controller and action stay in the URL query of the
     * same POST.
     */
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=member")
    Observable<ResponseBody> UpdateUserInfo(@FieldMap Map<String,Integer> query);

    /**
     * Sends exactly the same request as UpdateUserInfo, with the same path and the same kind of
     * parameter map.
     */
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=member")
    Observable<ResponseBody> ccUpdateUserInfo(@FieldMap Map<String,Integer> query);

    /**
     * Version-check endpoint outside the index.php controller scheme; the body is returned to the
     * caller unparsed.
     */
    @GET("/zzz_android_app_update/android_code.php")
    Observable<ResponseBody> get_app_version(@QueryMap Map<String,Object> query);

    /**
     * type=105 travels in the URL while the map goes in the form body, so the server receives both
     * on one POST.
     */
    @FormUrlEncoded
    @POST("/zzz_android_app_update/zz_mm_test.php?type=105")
    Observable<ResponseBody> cc_post_data(@FieldMap Map<String,Object> query);

    /**
     * Same path as cc_post_data but sent as a GET, so the map entries are added to the query after
     * type=105 and there is no body.
     */
    @GET("/zzz_android_app_update/zz_mm_test.php?type=105")
    Observable<ResponseBody> cc_post_data222(@QueryMap Map<String,Object> query);

    /**
     * top_classify_id is fixed at 4; a top_classify_id key in the map would be appended as a
     * second value rather than replace it.
     */
    @GET("/index.php?controller=index_api&action=secondary_classify&top_classify_id=4")
    Observable<ResponseBody> cc_post_data333(@QueryMap Map<String,Object> query);



    /**
     * The /api/ paths here and below form a route scheme separate from the index.php controller
     * and action parameters.
     */
    @GET("/api/common/sendSms")
    Observable<ResponseBody> send_tel_message(@QueryMap Map<String,Object> query);

    /**
     * Values are typed Integer, so callers can pass only numeric parameters here; each one is sent
     * as its decimal text.
     */
    @GET("index.php?controller=theapi&action=secondary_classify")
    Observable<ResponseBody> getClassify(@QueryMap Map<String,Integer> query);

    /**
     * encoded = false is Retrofit's default, so this sends the same query as miyu_login; the two
     * differ only in miyu_login's leading slash.
     */
    @GET("index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> user_login(@QueryMap(encoded = false) Map<String,Object> query);

    /**
     * The absolute path makes this resolve against the base URL's host root, whatever path the
     * base URL has.
     */
    @GET("/index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> miyu_login(@QueryMap Map<String,Object> query);

    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> get_mm_data_list(@QueryMap Map<String,Object> query);

    /**
     * Same path and signature as get_mm_data_list.
     */
    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> cc_list_mm(@QueryMap Map<String,Object> query);

    /**
     * Queries the zz_mm_pj controller's category action; get_pinju_data_list uses the same
     * controller's goods_list action.
     */
    @GET("/index.php?controller=zz_mm_pj&action=category")
    Observable<ResponseBody> get_nav_list(@QueryMap Map<String,Object> query);

    @GET("/index.php?controller=zz_mm_pj&action=goods_list")
    Observable<ResponseBody> get_pinju_data_list(@QueryMap Map<String,Object> query);

    /**
     * Same action as getOrder, but the values are percent-encoded by Retrofit and may be of any
     * object type.
     */
    @GET("/index.php?controller=theapi&action=tbk_order")
    Observable<ResponseBody> mm_order_list(@QueryMap Map<String,Object> query);

    /**
     * A third name for the goods_list request sent by get_mm_data_list and cc_list_mm.
     */
    @GET("/index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> cc_list_mm222(@QueryMap Map<String,Object> query);

    //获取个人信息
    @GET("/api/User/getUserInfo")
    Observable<ResponseBody> get_user_info(@QueryMap Map<String,Object> query);

    //获取个人信息mmcc
    @GET("/index.php?controller=theapi&action=get_info")
    Observable<ResponseBody> getUserInfo_mm(@QueryMap Map<String,Object> query);


    /**
     * A form POST, so the map travels in the body; mmcc_user_login below sends its map in the URL
     * query instead.
     */
    @FormUrlEncoded
    @POST("/api/login/reg")
    Observable<ResponseBody> mm_reg_user(@FieldMap Map<String,Object> query);

    @GET("/api/login/login")
    Observable<ResponseBody> mmcc_user_login(@QueryMap Map<String,Object> query);

    //收益列表
    @GET("/index.php?controller=theapi&action=shouyi_message")
    Observable<ResponseBody> shouyi_list(@QueryMap Map<String,Object> query);

    //我的粉丝
    @GET("/index.php?controller=theapi")
    Observable<ResponseBody> fensi_list(@QueryMap Map<String,Object> query);

    //查看粉丝数
    @GET("/index.php?controller=theapi&action=upgrade")
    Observable<ResponseBody> get_fensi_num(@QueryMap Map<String,Object> query);

    //获取个人收益信息
    @GET("/index.php?controller=theapi&action=profit")
    Observable<ResponseBody> getUserShouyi(@QueryMap Map<String,Object> query);

    //mmcc图片上传
    @Multipart
    @POST("/memberapi/userIcoUpload")
    Observable<ResponseBody> mm_upload_pic(@PartMap Map<String,RequestBody> params, @Part MultipartBody.Part file);

    //申请提现列表
    @GET("/index.php?controller=theapi&action=withdraw&type=list")
    Observable<ResponseBody> tixian_list(@QueryMap Map<String,Object> query);

    /**
     * No leading slash, unlike tixian_list, so this resolves under the base URL's own path;
     * type=add in the path sets it apart from that list request.
     */
    @GET("index.php?controller=theapi&action=withdraw&type=add")
    Observable<ResponseBody> shenqing_tixian(@QueryMap Map<String, Object> params);

    /**
     * Sends the identical request as shenqing_tixian.
     */
    @GET("index.php?controller=theapi&action=withdraw&type=add")
    Observable<ResponseBody> shenqing_tixian_mm(@QueryMap Map<String, Object> params);

    //实名验证
    @POST("/memberapi/addMemberAuth")
    Observable<ResponseBody> shimingrenzheng_duotu(@Body RequestBody params);

    //申请商家验证
    @POST("/memberapi/applyRoadSeller")
    Observable<ResponseBody> shangjia_renzheng(@Body RequestBody params);


    //申请商家验证
    @Multipart
    @POST("/memberapi/applyRoadSeller")
    Observable<ResponseBody>  shangjia_renzheng(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);


    //申请商家验证
    @Multipart
    @POST("/memberapi/applyRoadSeller")
    Observable<ResponseBody>  shangjia_renzheng(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2);

    //申请商家验证
    @Multipart
    @POST("/memberapi/applyRoadSeller")
    Observable<ResponseBody>  shangjia_renzheng(@PartMap Map<String, RequestBody> params);


    //mm更新收货地址
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=address")
    Observable<ResponseBody>  mm_updateAddress(@FieldMap Map<String,Object> params);

    //获取推荐人
    @GET("/index.php?controller=theapi&action=recommender")
    Observable<ResponseBody> get_tuijian_ren(@QueryMap Map<String,Object> query);


    /**
     * Only numeric values fit the map, as in the other Integer-keyed queries.
     */
    @GET("index.php?controller=theapi&action=categoryList")
    Observable<ResponseBody> getTitleList(@QueryMap Map<String,Integer> query);

    // 更所有图片
    @Multipart
    @POST("index.php?controller=user_api&action=head_img_upload")
    Observable<ResponseBody> upLoadFilesss(@PartMap Map<String, RequestBody> params);

    /**
     * Same endpoint as upLoadFilesss, but returned as a Call, so nothing is sent until the caller
     * executes or enqueues it.
     */
    @Multipart
    @POST("index.php?controller=user_api&action=head_img_upload")
    Call<ResponseBody> upLoadFile(@PartMap Map<String, RequestBody> params);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    // 更改名字
    @GET("index.php?controller=user_api&action=info_edit_act")
    Observable<ResponseBody> EditName(@QueryMap Map<String,Integer> query);

    // 收益明细
    @GET("index.php?controller=theapi&action=moneyinfo")
    Observable<ResponseBody> UserDifferentGradeIncome(@QueryMap Map<String,Integer> query);

    //  收益记录
    @GET("index.php?controller=theapi&action=moneyinfo_detail")
    Observable<ResponseBody> EarningsOrderAssociation(@QueryMap Map<String,Integer> query);

    //  系统信息
    @GET("index.php?controller=theapi&action=systemPushList")
    Observable<ResponseBody> SystemMsg(@QueryMap Map<String,Integer> query);

    //  统计
    @GET("index.php?controller=theapi&action=statis")
    Observable<ResponseBody> Statistics(@QueryMap Map<String,Integer> query);

    //  收货地址
    @GET("index.php?controller=block&action=address_add")
    Observable<ResponseBody> addAddress(@QueryMap Map<String,Integer> query);

    //  收货查看地址
    @GET("index.php?controller=theapi&action=address")
    Observable<ResponseBody> SeeAddress(@QueryMap Map<String,Integer> query);

    //  消息
    @GET("index.php?controller=theapi&action=showMessage")
    Observable<ResponseBody> MessageService(@QueryMap Map<String,Integer> query);

    //   绑定微信
    @GET("index.php?controller=theapi&action=binding_wechat")
    Observable<ResponseBody> BindWechat(@QueryMap(encoded = true) Map<String,Integer> query);

    //   微信登录
    @GET("index.php?controller=theapi&action=member")
    Observable<ResponseBody> Login(@QueryMap(encoded = true) Map<String,Integer> query);

    //  解除微信绑定
    @GET("index.php?controller=theapi&action=untying_wechat")
    Observable<ResponseBody> unBindWechat(@QueryMap(encoded = true) Map<String,Integer> query);


    // 申请提现信息
    @GET("index.php?controller=theapi&action=withdraw")
    Observable<ResponseBody> withdraw(@QueryMap Map<String,Integer> query);

    //删除地址
    @GET("index.php?controller=theapi&action=address")
    Observable<ResponseBody> delAddress(@QueryMap Map<String,Integer> query);

    //编辑地址
    @FormUrlEncoded
    @POST("index.php?controller=theapi&action=address")
    Observable<ResponseBody> updateAddress(@FieldMap Map<String,Object> query);

    //挂单
    @GET("index.php?controller=theapi&action=cOrder")
    Observable<ResponseBody> createOrder(@QueryMap(encoded = true) Map<String,Integer> query);

    //具体商品列表
    @GET("index.php?controller=theapi&action=goods_list")
    Observable<ResponseBody> getGoodsList(@QueryMap Map<String,Integer> query);

    /**
     * Relative path under the theapi controller, like the other calls that lack a leading slash.
     */
    @GET("index.php?controller=theapi&action=enterAct")
    Observable<ResponseBody> enterAct(@QueryMap Map<String,Integer> query);

    //搜索商品
    @GET("site/getSuperSearchGoodsIndo")
    Observable<ResponseBody> searchGoods(@QueryMap Map<String,Integer> query);

    //收藏
    @GET("index.php?controller=theapi&action=favourite_add")
    Observable<ResponseBody> addFacourite(@QueryMap Map<String,Integer> query);

    //收藏超级搜索
    @GET("/index.php?controller=theapi&action=favourite_addtbk")
    Observable<ResponseBody> addFacourite_super(@QueryMap Map<String,Integer> query);

    //BINB收藏
    @GET("index.php?controller=theapi&action=favorite")
    Observable<ResponseBody> favoriteGoods(@QueryMap(encoded = true) Map<String,Integer> query);

    //取消收藏
    @GET("index.php?controller=theapi&action=refuse_favourite")
    Observable<ResponseBody> delFacourite(@QueryMap(encoded = true) Map<String,Integer> query);


    /**
     * Lives under site/ rather than index.php, as does getToday's superSearch1, so it resolves
     * against the base URL's path.
     */
    @GET("site/superSearch")
    Observable<ResponseBody> superSearch(@QueryMap Map<String,Integer> query);

    //具体商品详情
    @GET("index.php?controller=theapi&action=goods")
    Observable<ResponseBody> getGoodsDetail(@QueryMap Map<String,Integer> query);

    /**
     * Numeric-only parameters appended after controller and action.
     */
    @GET("index.php?controller=theapi&action=menu")
    Observable<ResponseBody> getMenu(@QueryMap Map<String,Integer> query);

    //banner
    @GET("site/bannerList")
    Observable<ResponseBody> getBanner(@QueryMap Map<String,Integer> query);
    /**
     * Uses the theapi controller's bannerlist action, while getBanner uses the site/bannerList
     * path.
     */
    @GET("index.php?controller=theapi&action=bannerlist")
    Observable<ResponseBody> getBanner2(@QueryMap Map<String,Integer> query);

    /**
     * Another theapi action reached with a numeric parameter map.
     */
    @GET("index.php?controller=theapi&action=ad_middle")
    Observable<ResponseBody> getMiddle(@QueryMap Map<String,Integer> query);

    //todaySelected
    @GET("site/superSearch1")
    Observable<ResponseBody> getToday(@QueryMap Map<String,Integer> query);

    /**
     * Returns the raw body; the caller parses the keyword list.
     */
    @GET("index.php?controller=theapi&action=hotKeyword")
    Observable<ResponseBody> hotKeywords(@QueryMap Map<String,Integer> query);

    /**
     * Another site/ path, relative to the base URL.
     */
    @GET("site/super_search_suggest")
    Observable<ResponseBody> suggest(@QueryMap Map<String,Integer> query);

    /**
     * encoded = true means Retrofit does not percent-encode the keys or values again, so the
     * caller must escape reserved characters itself.
     */
    @GET("index.php?controller=site&action=getProduct")
    Observable<ResponseBody> getProduct(@QueryMap(encoded = true) Map<String,Integer> query);

    // 公告
    @GET("index.php?controller=theapi&action=system_bulletin")
    Observable<ResponseBody> getNews(@QueryMap Map<String,Integer> query);

    /**
     * Same encoded = true rule as getProduct: values must arrive already escaped.
     */
    @GET("index.php?controller=theapi&action=tbk_order")
    Observable<ResponseBody> getOrder(@QueryMap(encoded = true) Map<String,Integer> query);

    // 意见
    @GET("index.php?controller=theapi&action=suggestion")
    Observable<ResponseBody> suggestion(@QueryMap Map<String,Integer> query);

    // 短信验证码
    @GET("index.php?controller=theapi&action=send_msg_code")
    Observable<ResponseBody> getMsgCode(@QueryMap Map<String,Integer> query);

    // 邀请码
    @GET("index.php?controller=theapi&action=invite")
    Observable<ResponseBody> invite(@QueryMap Map<String,Integer> query);

    // 邀请列表
    @GET("index.php?controller=theapi&action=inviteList")
    Observable<ResponseBody> inviteList(@QueryMap Map<String,Integer> query);

    // 问题
    @GET("index.php?controller=theapi&action=common_problem")
    Observable<ResponseBody> getProblem(@QueryMap(encoded = true) Map<String,Integer> query);

    // 手机验证码
    @GET("index.php?controller=theapi&action=send_tel_code")
    Observable<ResponseBody> getMsg(@QueryMap Map<String,Integer> query);

    // 是否注册
    @GET("index.php?controller=theapi&action=isuser")
    Observable<ResponseBody> isRegist(@QueryMap Map<String,Integer> query);

    // 手机号登陆
    @GET("index.php?controller=theapi&action=login_by_tel")
    Observable<ResponseBody> phoneLogin(@QueryMap(encoded = false) Map<String,Object> query);

    // 手机号注册
    @GET("index.php?controller=theapi&action=register_by_tel")
    Observable<ResponseBody> registTel(@QueryMap Map<String,Integer> query);

    //获取具体某分类商品
    @GET("index.php?controller=theapi&action=similar")
    Observable<ResponseBody> getSimilar(@QueryMap Map<String,Integer> query);

    /**
     * The fixed pair _paramKey_=_paramVal_ is sent as written on each of these requests, ahead of
     * the map entries.
     */
    @GET("index.php?controller=block&action=area_child&_paramKey_=_paramVal_")
    Observable<ResponseBody> getArea(@QueryMap Map<String,Integer> query);

    // 足迹
    @GET("index.php?controller=theapi&action=visits")
    Observable<ResponseBody> footPrint(@QueryMap(encoded = true) Map<String,Integer> query);

    // 错误报告
    @GET("index.php?controller=theapi&action=productsErrorReport")
    Observable<ResponseBody> errorReport(@QueryMap Map<String,Integer> query);

    // 收藏列表
    @GET("index.php?controller=theapi&action=favourite_list")
    Observable<ResponseBody> facouriteList(@QueryMap Map<String,Integer> query);

    // 收益
    @GET("index.php?controller=theapi&action=getMoney")
    Observable<ResponseBody> IncomeDetails(@QueryMap Map<String,Integer> query);


    // 找回密码
    @GET("index.php?controller=theapi&action=forget_password")
    Observable<ResponseBody> findPwd(@QueryMap Map<String,Integer> query);

    // 查找
    @GET("index.php?controller=theapi&action=find")
    Observable<ResponseBody> findGoods(@QueryMap(encoded = true) Map<String,Integer> query);

    /**
     * Uses the site controller rather than theapi.
     */
    @GET("index.php?controller=site&action=getTaokouling")
    Observable<ResponseBody> getTKL(@QueryMap Map<String,Integer> query);

    // 修改密码
    @GET("index.php?controller=theapi&action=edit_password")
    Observable<ResponseBody> editPwd(@QueryMap Map<String,Integer> query);

    /**
     * Relative path, unlike get_app_version's absolute one, so this update check depends on the
     * base URL's own path.
     */
    @GET("androidAPK/update.php")
    Observable<ResponseBody> updateApp(@QueryMap Map<String,Integer> query);



    // 升级
    @GET("index.php?controller=theapi&action=upgrade")
    Observable<ResponseBody> vipUp(@QueryMap(encoded = true) Map<String,Integer> query);

    /**
     * The file part's name string also carries a filename attribute, and the String is turned into
     * the fileName part by the converters registered with Retrofit.
     */
    @Multipart
    @POST("/upload")
    Observable<ResponseBody> uploadImage(@Part("fileName") String actionType,@Part("file\"; filename=\"image.png\"") RequestBody requestBody);

    /**
     * Retrofit puts the part name inside name="…", so this name yields form-data;
     * name="userIcoFile"; filename="image.png" and the server sees a named file.
     */
    @Multipart
    @POST("/memberapi/userIcoUpload")
    Observable<ResponseBody> uploadImage222(@Part("userIcoFile\"; filename=\"image.png") RequestBody requestBody);

    /**
     * Same endpoint as mm_upload_pic; the caller builds the file part with its own name and
     * filename, and the map adds the text parts.
     */
    @Multipart
    @POST("/memberapi/userIcoUpload")
    Observable<ResponseBody> uploadImage555(@PartMap Map<String,RequestBody>stringMap, @Part MultipartBody.Part filess);
}
