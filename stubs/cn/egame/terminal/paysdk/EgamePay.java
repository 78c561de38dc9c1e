// Stand-in for the carrier pay SDK, a billing service not rebuilt here. It takes no payment:
// every purchase answers unpaid, through payFailed. The more-games menu and the exit dialog are
// plain dialogs.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public class EgamePay {
    /** The error code that every purchase fails with: no billing service stands behind this. */
    public static final int ERROR_NO_BILLING = -1;

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        listener.payFailed(params, ERROR_NO_BILLING);
    }

    public static void moreGame(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("确定", null).show();
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.exit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .show();
    }
}
