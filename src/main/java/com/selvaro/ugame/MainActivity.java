/*
 * Connects a Unity game activity to Android and third-party SDK services through public methods,
 * most of which take JSON strings and read fixed keys from them. Results go back to the game
 * through CallToUnity as JSON messages whose "cmd" field names the reply. onCreate registers the
 * WeChat API and reads the HumeSDK channel that GetChannel uses later. Device IDs come from the
 * DeviceID library or MdidSdkHelper into onSupport, which stores the OAID that InitTopSdk sets as
 * the AppLog user ID, so onSupport has to run first for that ID to be non-null. InitTurboAgent
 * sets a static flag that makes onResume and onPause forward lifecycle events to TurboAgent.
 */
package com.selvaro.ugame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements IIdentifierListener {
	
	//Watch For Wechat
	public static IWXAPI wxApi;
	private static final String TAG = "DemoHelper";
	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
	 * out the phone-state reply.
	 */
	public static final int REQUEST_READ_PHONE_STATE = 10000;
	/**
	 * Set once MdidSdkHelper.InitCert succeeds, so getDeviceIds and CallFromReflect load and
	 * install the certificate only until the first success.
	 */
	private boolean isCertInit = false;
	/**
	 * Gates InitTopSdk so AppLog is set up once; it becomes false only after a full successful
	 * pass, so a failed attempt can be retried.
	 */
	private Boolean fristTime = true;
	
	private static final int HELPER_VERSION_CODE = 20220520;

	/**
	 * HumeSDK channel read in onCreate; GetChannel uses it only when its length is 2 to 6.
	 */
	private String topchannel;
	/**
	 * OAID stored by onSupport and passed to AppLog.setUserUniqueID in InitTopSdk; null until
	 * onSupport has run with a supplier.
	 */
	private String topoaid;
	private String topversion;
	private static boolean topInited = false;
	/**
	 * Static flag set by InitTurboAgent; onResume and onPause call TurboAgent only when it is
	 * true.
	 */
	private static boolean kuaishouInited = false;
	private String userJsonString;
	/**
	 * True while a repeat phone-state request is pending, so a second denial in a row does not ask
	 * a third time.
	 */
	private boolean phoneStateAskedAgain = false;

	/**
	 * Sends an "AliAuthCallback" message with the result code; authCode is the bundle's
	 * "auth_code" only when resultCode equals OpenAuthTask.OK, otherwise it stays "".
	 */
	final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
		@Override
		public void onResult(int resultCode, String memo, Bundle result) {
			JSONObject data = new JSONObject();
			String authCode = "";
			if(resultCode == OpenAuthTask.OK)
			{
				authCode = result.getString("auth_code");
			}
			try
			{
				data.put("cmd", "AliAuthCallback");
				data.put("authCode", authCode);
				data.put("resultCode", resultCode);
				CallToUnity(data.toString());
			}
			catch (Exception e)
			{
				Log.e(TAG, "=====跳转授权业务:" + e.getMessage());
				e.printStackTrace();
			}
		}
	};


	/**
	 * Returns the manifest meta-data value for Key as a string (a numeric value becomes its
	 * decimal text), or "" when the key is missing or any exception occurs, such as the
	 * application having no meta-data bundle. Callers test for "" rather than null.
	 */
	private String getMetaData(String Key)
	{
		try
		{
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			Object metaValue = appInfo.metaData.get(Key);

			if(metaValue != null)
			{
				Log.w(TAG, "==== get meta value:"+Key+" " + metaValue.toString());
				return metaValue.toString();
			}

		}
		catch (Exception e) {
			Log.w(TAG, "==== get meta value:"+Key+" err:" + e.getMessage());
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//Get wx app id;
		String wxappid = getMetaData("UG_WX_APP_ID");
		Log.w(TAG, "==== 微信初始化"+wxappid);
		// The app ID comes from UG_WX_APP_ID meta-data; if that key is missing, "" is used for
		// both creation and registration.
		wxApi = WXAPIFactory.createWXAPI(MainActivity.this,wxappid, false);
		wxApi.registerApp(wxappid);

		//加载动态库so
		System.loadLibrary("msaoaidsec");
		//是否启用全面屏
		if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) {
			try {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				getWindow().setAttributes(lp);
				getWindow().getDecorView().setSystemUiVisibility
								(
										View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
												View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} catch (Exception e) {
				Toast.makeText(this, "0 not support layoutInDisplayCutoutMode!", Toast.LENGTH_LONG).show();
			}
		}

		if (HELPER_VERSION_CODE != MdidSdkHelper.SDK_VERSION_CODE){
		}
		
		topchannel = HumeSDK.getChannel(this);
		Log.w(TAG, "==== topchannel"+topchannel+" len:"+topchannel.length());
		topversion = HumeSDK.getVersion();
	}
	
	/**
	 * Tries the DeviceID library first and sends a successful OAID to the game through
	 * callLuaOaid; when the device is unsupported or the lookup fails, it falls back to the
	 * MdidSdkHelper path with OAID, VAID and AAID all requested.
	 */
	public void getDeviceIds(){
		if (DeviceID.supportedOAID(this)) {
			DeviceID.getOAID(this, new IGetter() {
				@Override
				public void onOAIDGetComplete(String result) {
					Log.d(TAG, "====== 逆向方式获取oaid:"+result);
					callLuaOaid(result);
				}

				@Override
				public void onOAIDGetError(Exception error) {
					Log.d(TAG, "====== 逆向方式获取oaid失败,继续尝试官方SDK获取oaid");
					getDeviceIds(true, true, true);
				}
			});
		} else{
			Log.d(TAG, "====== 逆向方式 不支持获取oaid,将使用官方SDK获取oaid");
			getDeviceIds(true, true, true);
		}
	}
	
	/**
	 * Installs the certificate from the asset named in UG_OAID_CERT_FILE if that has not yet
	 * succeeded, sets a 5000 ms timeout and starts MdidSdkHelper with this activity as listener.
	 * Each SDK call catches Error, so a failure leaves code at 0 and reaches the unknown-code
	 * branch. For the failure codes named in the logs, onSupport is called directly with a new
	 * IdSupplierImpl so the follow-up request still runs; for the delayed result, the listener
	 * callback is awaited instead.
	 */
	public void getDeviceIds(boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
		IdSupplierImpl _supplier;

		if (!isCertInit) {
			try {
				String oaid_cert_file = getMetaData("UG_OAID_CERT_FILE");
				Log.i(TAG, "getDeviceIds: cert init file:"+oaid_cert_file);
				isCertInit = MdidSdkHelper.InitCert(this, loadPemFromAssetFile(this, oaid_cert_file));
			} catch (Error e) {
				e.printStackTrace();
			}
			if (!isCertInit)
			{
			}
		}

		try {
			MdidSdkHelper.setGlobalTimeout(5000);
		}  catch (Error e) {
			e.printStackTrace();
		}
		int code = 0;
		try {
			code = MdidSdkHelper.InitSdk(this, true, isGetOAID, isGetVAID, isGetAAID, this);
		} catch (Error e) {
			e.printStackTrace();
		}
		_supplier = new IdSupplierImpl();
		if (code == 1008616){
			Log.w(TAG, "cert not init or check not pass");
			onSupport(_supplier);
		}
		else if (code == 1008612) {
			Log.w(TAG, "device not supported");
			onSupport(_supplier);
		}
		else if (code == 1008613) {
			Log.w(TAG, "failed to load config file");
			onSupport(_supplier);
		}
		else if (code == 1008611) {
			Log.w(TAG, "manufacturer not supported");
			onSupport(_supplier);
		}
		else if (code == 1008614){
			Log.i(TAG, "result delay (async)");
			//TODO 此处等待支持 OAID/AAID/VAID 的回调处理
		}
		else if (code == 1008615){
			Log.w(TAG, "sdk call error");
			onSupport(_supplier);
		}else if (code == 1008610){
			Log.i(TAG, "result ok (sync)");
			//TODO sdk 非异步调用，初始化成功之后，在这里处理获取到的 OAID/AAID/VAID 的回调处理
			//从supplier中获取oaid/vaid/aaid
		}
		else {
			Log.w(TAG, "getDeviceIds: unknown code: " + code);
		}
	}

	/**
	 * Opens the system installer for the APK at apkFullPath. On API 24 and above the file is
	 * exposed through archerProvider with authority "<package>.fileProvider" and every activity
	 * that resolves the intent is granted read and write access to the URI; older versions use a
	 * file URI. Any exception is printed and nothing starts.
	 */
	public void InstallApk(String apkFullPath)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri;
			Log.v("android",apkFullPath);
			File file = new File(apkFullPath);
			//7.0版本适配
			if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
				String packageName = getApplicationContext().getPackageName() + ".fileProvider";
				Log.v("android",packageName);
				uri = archerProvider.getUriForFile(MainActivity.this, packageName, file);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				uri = Uri.fromFile(file);
				Log.v("android",file.getAbsolutePath());
			}
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			List<ResolveInfo> resInfoList = getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			startActivity(intent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Turns an empty TurboHelper channel into null, so GetChannel needs only a null check to fall
	 * back.
	 */
	public String GetKuaiShouChannel()
	{
		String code = TurboHelper.getChannel(this);
		Log.i(TAG, "GetKuaiShouChannel code: " + code);
		if(code == null || code.length() == 0)
		{
			code = null;
		}
		return code;
	}

	/**
	 * Chooses the channel by the UG_CHANNEL_NAME meta-data. "toutiao" uses the HumeSDK channel
	 * when its length is 2 to 6; "kuaishou" uses the TurboHelper channel. Every other case,
	 * including those two when their channel is unusable, falls back to UG_CHANNEL_ID, and to "0"
	 * when that is empty. For example, "toutiao" with a one-character HumeSDK channel returns
	 * UG_CHANNEL_ID.
	 */
	public String GetChannel()
	{
		String channel = "0";
		//Get channel
		String channelname = getMetaData("UG_CHANNEL_NAME");
		Log.i(TAG, "==== channel 渠道名:"+channelname);

		// Only the toutiao branch falls straight to UG_CHANNEL_ID below; the kuaishou branch
		// repeats that fallback itself.
		if(channelname.equals("toutiao") && !TextUtils.isEmpty(topchannel) && topchannel.length() > 1 && topchannel.length() <= 6)
		{
			Log.i(TAG, "==== channel 头条渠道 " + topchannel);
			channel = topchannel;
		}
		else if(channelname.equals("kuaishou"))
		{
			channel = GetKuaiShouChannel();
			if(channel != null)
			{
				Log.i(TAG, "==== channel 快手渠道 " + channel);
			}
			else
			{
				channel = getMetaData("UG_CHANNEL_ID");
				if(!TextUtils.isEmpty(channel))
				{
					Log.i(TAG, "==== channel 默认渠道号: " + channel);
				}
				else
				{
					Log.w(TAG, "==== channel 0");
					channel = "0";
				}
			}
		}
		else
		{
			channel = getMetaData("UG_CHANNEL_ID");
			if(!TextUtils.isEmpty(channel))
			{
				Log.i(TAG, "==== channel 默认渠道号: " + channel);
			}
			else
			{
				Log.w(TAG, "==== channel 0");
				channel = "0";
			}
		}
		return channel;
	}
	
	//Watch For WeiXin
	public void wxLogin() {

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "app_wechat";

		Log.i(TAG, "==== wxlogin begin" );
		wxApi.sendReq(req);
	}

	/**
	 * Copies the seven fields appid, partnerid, prepayid, package, noncestr, timestamp and sign
	 * into a PayReq. A missing key throws JSONException before sendReq, so no partial request is
	 * sent.
	 */
	public void wxPayApp(String jsonStr) {
		try
		{
			JSONObject result = new JSONObject(jsonStr);
			Log.i(TAG, "==== wxPayApp " + result);
			PayReq req = new PayReq();
			req.appId = result.get("appid").toString();
			req.partnerId = result.get("partnerid").toString();
			req.prepayId = result.get("prepayid").toString();
			req.packageValue = result.get("package").toString();
			req.nonceStr = result.get("noncestr").toString();
			req.timeStamp = result.get("timestamp").toString();
			req.sign = result.get("sign").toString();

			wxApi.sendReq(req);
			Log.i(TAG, "==== wxPayApp end");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void openWxUrl(String url) {
		
		// The target URL is URL-encoded so that its own query characters stay inside the url
		// parameter of the weixin deep link.
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("weixin://dl/businessWebview/link?url="+ URLEncoder.encode(url)));
		Log.i(TAG, "==== openWxUrl " + url);
		startActivity(intent);
	}

	public void InitShanyanSDK(String appid)
	{
	}

	public void GetPhoneInfo()
	{
	}

	public void OpenShanyanLogin()
	{
	}
	
	public void InitUmeng(String jsonStr)
	{
	}
	
	/**
	 * Configures AppLog with the JSON appid and channel, IMEI collection off and auto-start off,
	 * then sets topoaid as the user unique ID before AppLog.start, so tracking begins with that ID
	 * attached. BDConvert is bound to the AppLog instance before AppLog.init.
	 */
	public void InitTopSdk(String config) {
		Log.i(TAG, "====头条初始化"+config);
		if(fristTime)
		{
			try {
				JSONObject result = new JSONObject(config);
				String appid = result.get("appid").toString();
				String channel = result.get("channel").toString();
				InitConfig _config = new InitConfig(appid, channel);
				Log.i(TAG, "====头条初始化成功:" + appid +"  ---"+channel);
				_config.setEnablePlay(true);
				_config.setUriConfig(0);
				_config.setImeiEnable(false);
				_config.setAutoTrackEnabled(true);
				_config.setLogEnable(false);
				AppLog.setEncryptAndCompress(true);
				_config.setAutoStart(false);
				_config.setEnablePlay(true);
				BDConvert.getInstance().init(this, AppLog.getInstance());
				AppLog.init(this, _config);
				Log.i(TAG, "====初始化结束 " + topoaid);
				topInited = true;
				AppLog.setUserUniqueID(topoaid);
				// Reached only when every step above succeeded, so an exception leaves fristTime
				// true and a later call retries the whole setup.
				fristTime = false;
				AppLog.start();
			} catch (Exception e) {
				Log.e(TAG, "=====头条上报错误:" + e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reports to GameReportHelper by "cmd": "register" uses the channel field; "pay" reports one
	 * item in "¥" with the given type, name, id, pay channel and price. Any other cmd is ignored.
	 */
	public void TopReport(String message) {
		Log.w(TAG, "=====头条上报TopReport====="+message);
		try
		{
			JSONObject result = new JSONObject(message);
			String cm = result.get("cmd").toString();
			Log.i(TAG, "=====TopReport- cm:" + cm);
			if(cm.equals("register"))
			{
				String name = result.get("channel").toString();
				GameReportHelper.onEventRegister(name, true);
			}
			else if(cm.equals("pay"))
			{
				String payTips	  = result.get("type").toString();					//Pay for what
				String productNmae = result.get("name").toString();					//product name
				String productId   = result.get("id").toString();					//product id
				String paychannel  = result.get("paychannel").toString();			//pay type name
				// The cast needs a JSON integer: a price such as 9.9 comes back as Double, the
				// cast throws, and the catch below logs it with nothing reported.
				int	   price 	   = (int) result.get("price");
				GameReportHelper.onEventPurchase(payTips,productNmae,productId,1,paychannel,"¥",true,price);
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "=====头条上报错误:" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Only appid and channel are required; appname defaults to "qiuqiudazhan" and debug defaults
	 * to true when the keys are absent. kuaishouInited is set only after TurboAgent.init returns.
	 */
	public void InitTurboAgent(String config) {
		try
		{
			Log.i(TAG, "=====快手初始化:"+config);
			JSONObject result = new JSONObject(config);
			String appid = result.get("appid").toString();
			String appname = "qiuqiudazhan";
			if(result.has("appname"))
				appname = result.get("appname").toString();
			boolean debug = true;
			if(result.has("debug"))
				debug = result.getBoolean("debug");
			String channel = result.get("channel").toString();

			TurboAgent.init(TurboConfig.TurboConfigBuilder.create(this)
					.setAppId(appid)
					.setAppName(appname)
.setAppChannel(channel)
					.setEnableDebug(debug)
					.build());
			kuaishouInited = true;
			Log.i(TAG, "-----快手初始化成功:" + appid + " appname"+appname);
		}
		catch (Exception e)
		{
			Log.e(TAG, "=====快手初始化错误:" + e.getMessage());
			e.printStackTrace();
		}			
	}

	/**
	 * Maps "register", "pay" and "dayStay" commands to TurboAgent calls; for "pay" the amount is
	 * read from the "params" key and must be a JSON integer, or the cast throws and is logged.
	 */
	public void TurboReport(String message) {
		try
		{
			JSONObject result = new JSONObject(message);
			String cm = result.get("cmd").toString();

			if(cm.equals("register"))
			{
				TurboAgent.onRegister();
			}
			else if(cm.equals("pay"))
			{
				int price =  (int) result.get("params");
				TurboAgent.onPay(price);
				Log.i(TAG, "=====快手付费上报:"+ price);
			} else if(cm.equals("dayStay")) {
				TurboAgent.onNextDayStay();
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "=====快手上报错误:" + e.getMessage());
			e.printStackTrace();
		}		
	}
	
	/**
	 * The argument is placed as the app_id of the auth URL; the result comes back asynchronously
	 * through openAuthCallback as an "AliAuthCallback" message.
	 */
	public void openAuthScheme(String params){
		Map<String, String> bizParams = new HashMap<String, String>();

		bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="+params+"&scope=auth_user&state=init");

		OpenAuthTask oaTask = new OpenAuthTask(this);

		oaTask.execute("qiuqiu", OpenAuthTask.BizType.AccountAuth, bizParams, openAuthCallback, true);

	}
	
	/**
	 * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map is only
	 * logged, not sent to the game. A missing "orderInfo" key stops before any thread starts.
	 */
	public void aliPayAPP(String jsonStr)
	{
		Log.i(TAG, "==== aliPayAPP begin");
		try{
			final String orderInfo = new JSONObject(jsonStr).get("orderInfo").toString();

			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "==== aliPayAPP running:"+orderInfo);
					PayTask alipay = new PayTask(MainActivity.this);
					Map<String, String> result = alipay.payV2(orderInfo, true);
					Log.i(TAG, "==== aliPayAPP result:" + result.toString());
				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();
			Log.i(TAG, "==== aliPayAPP end");
		} catch (JSONException e) {
			Log.e(TAG, "=====aliPayAPP err:" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void OpenApp(String packageName)
	{
		// For a package that is not installed, getLaunchIntentForPackage returns null and nothing starts.
		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			startActivity(intent);
		}
	}
	
	/**
	 * Every reply to the game goes through here, as a JSON string passed to NativeCallBack on the
	 * "UnityBridge" GameObject.
	 */
	public static void CallToUnity(String msg)
	{
		UnityPlayer.UnitySendMessage("UnityBridge","NativeCallBack",msg);
	}
	
	/**
	 * Returns a new random UUID on each call, so the value differs between calls.
	 */
	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}
	
	/**
	 * On API 29 and above returns "uuid=" plus a random UUID; on API 26 to 28 a bare random UUID.
	 * On API 23 to 25 it reads the slot 0 and slot 1 IDs, and below that the single device ID.
	 * Below API 29 the extra IDs are joined with "|" and duplicates dropped: slot IDs "A" and "B"
	 * give "A|B", and a default ID of "A" is not appended again.
	 */
	public String GetImeiAndMeid() throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
		Log.i(TAG, "==== GetImeiAndMeid begin");
		String result = null,tmp = null;
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);  
        
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
        {
			String uuid = GetUUID();
			Log.i(TAG, "==== get uuid:" + uuid);
			result = "uuid=" + uuid;
        }
        else
        {
	        try
	        {
		        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P)
		        {
                    result = GetUUID();
					Log.i(TAG, "==== get imei:" + result);
				}
		        else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
					result = GetUUID();
					Log.i(TAG, "Android8 ==== " + result);
				}
		        else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
		        {
		        	result = tm.getDeviceId(0);		//IMEI
		        	tmp = tm.getDeviceId(1);		//MEID
					Log.i(TAG, "Android6 ==== get imei:" + result);
		        }
		        else
		        {
			        result = tm.getDeviceId();	//IMEI
					Log.i(TAG, "tm ==== get imei:" + result);
				}
	        }
	        catch (Exception e) {
				Log.e(TAG, "=====GetImeiAndMeid err:" + e.getMessage());
				e.printStackTrace();
			}
	
	        // Equal slot IDs are kept once; a different non-empty second ID is appended after a
	        // "|".
	        if(result != null && result.equals(tmp))
	        {
	        	tmp = null;
	        }
	        else if(!TextUtils.isEmpty(tmp))
	        {
	        	result = result+"|"+tmp;
	        }


	        try
	        {
		        // The default-slot id is appended unless it is already present. Any exception here is
		        // printed and the id is skipped.
		        tmp = tm.getDeviceId();
		        // Wrapping both sides in "|" matches whole tokens only, so "12" is not mistaken
		        // for part of "A|123".
		        if(!TextUtils.isEmpty(tmp) && !("|" + result + "|").contains("|" + tmp + "|"))
		        {
		        	result = result+"|"+tmp;
		        }
	        } catch (Exception e) {
				e.printStackTrace();
			}
	        Log.i(TAG, "==== GetImeiAndMeid "+result);
        }
		return result;
	}
	
	public int GetAndroidVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Only API 23 and above ask at runtime; if the permission is already granted no request is
	 * made, so onRequestPermissionsResult does not run and no GetImeiAndMeid message is sent from
	 * there.
	 */
	public void RequestPhoneStatePermission()
	{
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
		{
			int hasPermission = getApplicationContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);

			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
				Log.i(TAG, "==== 请求权限");
			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_READ_PHONE_STATE: {
				Log.i(TAG, "==== REQUEST_READ_PHONE_STATE");
				// The flag is read and then cleared before the result is checked, so each answer
				// ends the repeat state whether it grants or denies.
				boolean askedAgain = phoneStateAskedAgain;
				phoneStateAskedAgain = false;
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// 权限被用户同意
					String im = null;
					try {
						im = GetImeiAndMeid();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
					JSONObject data = new JSONObject();
					try {
						data.put("cmd", "GetImeiAndMeid");
						// If GetImeiAndMeid returned null, put removes the key, so the message
						// carries only "cmd".
						data.put("code", im);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.i(TAG, "==== 请求权限 成功");
					CallToUnity(data.toString());
				} else {
					// 权限被用户拒绝
					// Asks again once: a second denial in a row ends it, as "never ask again" denies at once.
					if (!askedAgain && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)){
						Log.i(TAG, "==== 请求权限 手动拉起调用");
						phoneStateAskedAgain = true;
						RequestPhoneStatePermission();
					}
				}
			}
		}
	}
	
	/**
	 * Builds a share by "type": 0 shares desc as text, 1 shares the image file at "thumb", 2
	 * shares "url" as a web page with "thumb" as its thumbnail. Any other type sends nothing. type
	 * and scene must be JSON integers, and a missing key throws JSONException so nothing is sent.
	 */
	public void WXShare(String jsonStr)
	{
		try {
			JSONObject result = new JSONObject(jsonStr);
			int type = (int)result.get("type");
			String title = result.get("title").toString();
			String desc = result.get("desc").toString();
			String transaction = result.get("transaction").toString();
			int scene = (int)result.get("scene");

			WXMediaMessage msg;
			if(type == 1)			//分享图片
			{
				String path = result.get("thumb").toString();
			    WXImageObject imgObj = new WXImageObject();
			    imgObj.setImagePath(path);
			    msg = new WXMediaMessage();
			    msg.mediaObject = imgObj;
			    msg.title = title;
			    msg.description = desc;
			    
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.scene = scene;
				req.transaction = transaction;
				req.message = msg;
				
				wxApi.sendReq(req);
			}
			else if(type == 0)		//分享文本
			{ 
				WXTextObject textObj = new WXTextObject();
			    textObj.text = desc;
			    
			    msg = new WXMediaMessage();
			    msg.mediaObject = textObj;
			    msg.description = desc;

			    /* 分享文本 */
			    SendMessageToWX.Req req = new SendMessageToWX.Req();
			    req.transaction = transaction;
			    req.message = msg;
				req.scene = scene;
			    wxApi.sendReq(req);
			}

			else if(type == 2)		//分享网页
			{
				String url = result.get("url").toString();
				String path = result.get("thumb").toString();

				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = desc;
				// decodeFile returns null for an unreadable path: the page is shared without a thumbnail.
				// bmpToByteArray recycles the bitmap.
				Bitmap bmp = BitmapFactory.decodeFile(path);

				if (bmp != null) {
					msg.thumbData = bmpToByteArray(bmp, true);
				}
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = transaction;
				req.message = msg;
				req.scene = scene;
				wxApi.sendReq(req);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compresses to JPEG under 32 KB (32768 bytes) by lowering quality in steps of 10 from 100
	 * down to 10, then by 1. From 100 that is 90, 80, ... 10, then 9 down to 1, up to 18
	 * recompressions before quality 0 ends the loop with the last oversized result. The source
	 * bitmap is recycled only when needRecycle is true.
	 */
	private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		byte[] data = bmpToByteArray(bmp, 100);
		Log.d(">>>", "zipBitmap: quality=" + 100 + "   size=" + data.length);
		final int LIMITED_SIZE = 32 * 1024;
		int quality = 100;
		while (data.length > LIMITED_SIZE) {
			if (quality > 10) {
				quality = quality - 10;
			} else {
				quality = quality - 1;
			}
			if (quality <= 0) {
				Log.e(">>>", "zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=" + data.length);
				break;
			}
			data = bmpToByteArray(bmp, quality);
			Log.d(">>>", "zipBitmap: quality=" + quality + "   size=" + data.length);
		}
		if (needRecycle) {
			bmp.recycle();
		}
		return data;
	}

	/**
	 * Crops to a square from the top-left corner, with side equal to the shorter dimension, and
	 * draws it into an RGB_565 bitmap before JPEG compression. A 400x300 source gives a 300x300
	 * image. The working bitmap is recycled after each compression.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, int quality) {
		int width, height;
		if (bmp.getHeight() > bmp.getWidth()) {
			width = bmp.getWidth();
			height = bmp.getWidth();
		} else {
			width = bmp.getHeight();
			height = bmp.getHeight();
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		while (true) {
			canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
			bitmap.recycle();
			byte[] result = output.toByteArray();
			try {
				output.close();
				return result;
			} catch (Exception e) {
				width = bmp.getHeight();
				height = bmp.getHeight();
			}
		}
	}
	
	@Override
    protected void onResume() {
    	super.onResume();
    	
    	// Lifecycle events reach TurboAgent only after InitTurboAgent has succeeded;
    	// AppLog.onResume below runs on every resume regardless.
    	if(kuaishouInited)
    	{
    		TurboAgent.onPageResume(this);
    	}
    	if(topInited)
		{

		}
		AppLog.onResume(this);
    	Log.i(TAG, "==== onResume重新激活" );
    }
    
    @Override
    protected void onPause() {
    	super.onPause();

    	// Matches onResume: TurboAgent gets the pause event only when initialized, AppLog on every
    	// pause.
    	if(kuaishouInited)
    	{
    		TurboAgent.onPagePause(this);
    	}

    	if(topInited)
		{
			
		}
		AppLog.onPause(this);
    	Log.i(TAG, "==== onPause 暂停");
    }
 
    @Override
    protected void onDestroy() {
    	super.onDestroy();

    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Installs the certificate if needed and returns 0 when that fails; otherwise returns the
	 * MdidSdkHelper.InitSdk code, with this activity as listener. Unlike getDeviceIds, no Error is
	 * caught here.
	 */
	public int CallFromReflect() {
		if (!isCertInit)
		{
			String oaid_cert_file = getMetaData("UG_OAID_CERT_FILE");
			Log.i(TAG, "getDeviceIds: cert init file:"+oaid_cert_file);
			isCertInit = MdidSdkHelper.InitCert(this, loadPemFromAssetFile(this, oaid_cert_file));
			if (!isCertInit)
			{
				return 0;
			}
		}

		//直接调用sdk,不做防崩溃处理
		return MdidSdkHelper.InitSdk(this, true, this);
	}

	/**
	 * Sends a "CallFromReflectBack" message whose "func" value is the literal "aaa" followed by
	 * the ID string.
	 */
	private void callLuaOaid(String oaid) {
		JSONObject data = new JSONObject();
		try {
			data.put("cmd", "CallFromReflectBack");
			data.put("func","aaa"+oaid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d(TAG,"======= call unity :"+data.toString());
		CallToUnity(data.toString());
	}

	@Override
	public void onSupport(IdSupplier _supplier) {
		if (_supplier == null) {
			return;
		}
		topoaid = _supplier.getOAID();
		Log.d(TAG,"======= topoaid ="+topoaid);
		MdidSdkHelper.InitSdk(this, true, new DemoHelper(new DemoHelper.AppIdsUpdater() {
			@Override
			public void onIdsValid(String ids) {
				callLuaOaid(ids);
			}
		}));  //直接调用sdk,不做防崩溃处理
	}

	/**
	 * Reads the named asset line by line and ends each line with '\n', so the result always ends
	 * with a newline when the file has content. An IOException, such as a missing asset, yields
	 * "".
	 */
	public static String loadPemFromAssetFile(Context context, String assetFileName)  {
		try {
			InputStream is = context.getAssets().open(assetFileName);

			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			StringBuilder builder =  new StringBuilder();

			for (String line = in.readLine(); line != null; line = in.readLine()) {
				builder.append(line);
				builder.append('\n');
			}
			return  builder.toString();
		} catch (IOException e) {
		}
		return  "";
	}
	public String intIP2StringIP(int ip){
		return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

	public String getUserString()
	{
		return userJsonString;
	}

	/**
	 * Calls DeviceIdentifier.getOAID and returns its result even when supportedOAID is false; that
	 * check only adds a log line.
	 */
	public String getOaidByReverse() {
		if (!DeviceID.supportedOAID(this)) {
			Log.d(TAG, "====== getOaidByReverse 不支持获取oaid");
		}
		String oaid = DeviceIdentifier.getOAID(this);
		Log.d(TAG, "===== getOaidByReverse 通过逆向获取到oaid" + oaid);
		return oaid;
	}
}
