/*
 * Wraps EgamePay. order looks up a tool alias for a three-digit pay code and starts a payment.
 * Success, failure and cancel are each routed to MainActivity's static callbacks, which then
 * notify Unity. exitGame shows the SDK exit flow and finishes the activity when the player
 * confirms.
 */
package com.cynelio.xdkymtfc;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class SDK_AiYouXi {

    //计费代码到道具别名的映射
    public static Map<String, String> prices = new HashMap<String, String>() {{
        put("001", "TOOL1");
        put("002", "TOOL2");
        put("003", "TOOL3");
        put("004", "TOOL4");
        put("005", "TOOL5");
        put("006", "TOOL6");
        put("007", "TOOL7");
        put("008", "TOOL8");
        put("009", "TOOL9");
        put("010", "TOOL10");
        put("011", "TOOL11");
        put("012", "TOOL12");
        put("013", "TOOL13");
        put("014", "TOOL14");
        put("015", "TOOL15");
    }};


    public static void order(final Activity actInstance, String paycode) {
        HashMap<String, String> payParams = new HashMap<String, String>();
        // A pay code that is not in the map puts a null alias into the params.
        payParams.put("toolsAlias", prices.get(paycode));
        EgamePay.pay(actInstance, payParams, new EgamePayListener() {	//EgamePayListener监听
            @Override
            public void paySuccess(Map<String, String> params) {	//付费成功
                MainActivity.paySuccess();
                Toast.makeText(actInstance, "购买成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {	//付费失败，附带错误代码
                MainActivity.payFaild();
                // The error code is only logged; Unity receives the same "0,<id>" message whatever
                // the code.
                Log.e("", "apple-道具名称" + params + "---错误代码" + errorInt);
                Toast.makeText(actInstance, "购买失败！", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void payCancel(Map<String, String> params) {	//付费取消
                // Cancel sends the same failure message as payFailed, so Unity cannot tell a
                // cancel from a failure.
                MainActivity.payFaild();
                Toast.makeText(actInstance, "购买失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //退出游戏
    public static void exitGame(final Activity activity) {
        EgamePay.exit(activity, new EgameExitListener() {
            public void exit() {
                activity.finish();
            }

            // Declining the exit does nothing, and the game keeps running.
            public void cancel() {
            }
        });
    }

}
