/*
 * Bridge that Unity calls to read fixed settings, load the companyInfo asset text, classify the
 * SIM operator and start purchases. Purchase results go back to Unity as "OrderBack" messages
 * through the static callbacks. The static context is set in onCreate and is shared by every
 * static helper and UI-thread post, so onCreate must run before any of them is used.
 */
package com.cynelio.xdkymtfc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends UnityPlayerActivity {
	public static Activity context;
	/**
	 * Holds the most recently requested order id so the static callbacks can report it. A second
	 * Order call made before the first result arrives overwrites it.
	 */
	public static int nOrderId;
	private String payCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		EgamePay.init(this);
	}

	//获取运行类型
	public int GetRunType() {
		return 7;
	}

	//获取企业信息描述
	public String GetCompanyDesc() {
		String result = "";
		try {
			InputStream is = getAssets().open("companyInfo");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			// On IOException the stack trace is printed and the empty string is returned instead.
			result = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	//获得手机类型,返回运营商代码
	public int GetPhoneType() {
		TelephonyManager telManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String strType = telManager.getSimOperator();
		if (strType != null) {
			// Each of the first three codes gives 1, "46001" gives 2 and "46003" gives 3. A null
			// or any other code falls through to 0.
			if (strType.equals("46000") || strType.equals("46002") || strType.equals("46007")) {
				return 1;
			} else if (strType.equals("46001")) {
				return 2;
			} else if (strType.equals("46003")) {
				return 3;
			}
		}
		return 0;
	}

	//是否立即弹出充值对话框，如果为否则需要用户自行点击充值按钮
	public int GetPopupOrder() {
		return 0;
	}

	//如果没有检测到运营商的SIM卡（仅用于单机卡式），是否使用自动计费
	public int GetOneClickBuy() {
		return 1;
	}

	//是否允许游戏机内弹出“更多游戏”菜单
	public int GetMoreGame() {
		return 1;
	}

	//显示“更多游戏”菜单
	public void MoreGame() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				EgamePay.moreGame(context);
			}
		});
	}

	public int GetShowNextMoto() {
		return 0;
	}

	/**
	 * Returns 1 right away. The SDK exit flow runs later on the UI thread, and the activity
	 * finishes only if the player confirms there.
	 */
	public int ExitGame() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				SDK_AiYouXi.exitGame(context);
			}
		});
		return 1;
	}

	//请求订单，id为订单编号，收费完成之后必须调用SUCCESS或FAILED函数
	public void Order(final int id) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				try {
					//支付，接口回调中必须调用成功或失败方法
					Log.e("", "apple-支付请求: " + id);
					nOrderId = id;
					String paycode = String.valueOf(id);
					// Pads the id to the three-digit keys of SDK_AiYouXi.prices: 5 gives "005" and
					// 12 gives "012".
					payCode = id > 9 ? "0" + paycode : "00" + paycode;
					SDK_AiYouXi.order(context, payCode);
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception while starting the payment is reported to Unity as a failure,
					// so the game still gets an OrderBack reply.
					payFaild();
				}
			}
		});
	}

	//充值成功回调方法
	public static void paySuccess() {
		// The payload is "1,<id>" on success and "0,<id>" on failure. It goes to the OrderBack
		// method of the Unity object SdkObj.
		UnityPlayer.UnitySendMessage("SdkObj", "OrderBack", "1," + nOrderId);
	}

	//充值失败回调方法
	public static void payFaild() {
		UnityPlayer.UnitySendMessage("SdkObj", "OrderBack", "0," + nOrderId);
	}

	//退出游戏，由玩家点击退出游戏按钮触发，退出游戏回调方法，游戏进行实际的退出操作
	public static void Exit() {
		UnityPlayer.UnitySendMessage("SdkObj", "OnExitGame", "");
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * toast
	 */
	public static void toToast(final String toast) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
			}
		});
	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
