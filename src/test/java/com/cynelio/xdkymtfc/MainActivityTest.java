/*
 * Exercises the methods the game calls on MainActivity, each test on a fresh activity built in
 * start(). Messages to the game are read back from the "Unity" log tag, and toasts and dialogs
 * through Robolectric shadows. Without a shadow, EgamePay.pay answers payFailed. Adding
 * ShadowEgamePay records the activity and params and answers success or cancel instead.
 * instrumentedPackages lets Robolectric replace that package's static methods.
 */
package com.cynelio.xdkymtfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The game's calls into MainActivity, with the pay SDK's stand-in unpaid unless a test shadows it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.egame.terminal.paysdk")
public class MainActivityTest {
    /** The pay SDK made paid (or cancelled), for tests only; it keeps what the app hands it. */
    @Implements(EgamePay.class)
    public static class ShadowEgamePay {
        /**
         * These fields are static because the shadowed methods are static, and they are not
         * cleared between tests, so a test reads them only after its own calls; only cancel is
         * reset, in start().
         */
        static Activity initialised;
        static Map<String, String> params;
        static boolean cancel;

        @Implementation
        protected static void init(Activity activity) {
            initialised = activity;
        }

        @Implementation
        protected static void pay(Activity activity, Map<String, String> p, EgamePayListener listener) {
            params = p;
            // params is recorded before this check, so a rejected order can still be inspected;
            // orderThePaySdkRejectsReportsFailure expects order 16 to come back as failed even
            // with this shadow in place.
            if (p.get("toolsAlias") == null) {
                throw new IllegalArgumentException("no alias");
            }
            // Neither branch calls payFailed, so under this shadow a failure can only come from
            // cancel or from the throw above.
            if (cancel) {
                listener.payCancel(p);
            } else {
                listener.paySuccess(p);
            }
        }
    }

    private MainActivity activity;

    @Before
    public void start() {
        // Reset first because a previous test may have left cancel set.
        ShadowEgamePay.cancel = false;
        // setup() runs create, start and resume, so MainActivity's own start code has already run
        // when a test body begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the newest entry, which UnityPlayer writes as object.method(message); this throws if
     * nothing was sent under the tag.
     */
    private static String lastSentToGame() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        return logs.get(logs.size() - 1).msg;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = ShadowEgamePay.class)
    public void startSetsContextAndInitialisesPaySdk() {
        assertSame(activity, MainActivity.context);
        assertSame(activity, ShadowEgamePay.initialised);
    }

    @Test
    public void settingsTheGameReads() {
        assertEquals(7, activity.GetRunType());
        assertEquals(0, activity.GetPopupOrder());
        assertEquals(1, activity.GetOneClickBuy());
        assertEquals(1, activity.GetMoreGame());
        assertEquals(0, activity.GetShowNextMoto());
    }

    @Test
    public void companyDescIsTheAssetText() {
        assertEquals("本游戏由 Cynelio 工作室开发并发行。\n", activity.GetCompanyDesc());
    }

    @Test
    public void phoneTypeFollowsSimOperator() {
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        // Operators and expected types pair by index: "46002" expects 1, "46001" expects 2, and
        // both the unlisted "31026" and null expect 0; the operator is the assertion message, so a
        // failure names its case.
        String[] operators = {"46000", "46002", "46007", "46001", "46003", "31026", null};
        int[] types = {1, 1, 1, 2, 3, 0, 0};
        for (int i = 0; i < operators.length; i++) {
            telephony.setSimOperator(operators[i]);
            assertEquals(operators[i], types[i], activity.GetPhoneType());
        }
    }

    @Test
    public void unpaidOrderReportsFailure() {
        // With no shadow the order fails, giving 0 and the echoed order number; the toast is read
        // without idling.
        activity.Order(5);
        assertEquals("SdkObj.OrderBack(0,5)", lastSentToGame());
        assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowEgamePay.class)
    public void paidOrderReportsSuccess() {
        activity.Order(12);
        // The alias is "TOOL" followed by the order number, as 5 gives TOOL5.
        assertEquals("TOOL12", ShadowEgamePay.params.get("toolsAlias"));
        assertEquals("SdkObj.OrderBack(1,12)", lastSentToGame());
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowEgamePay.class)
    public void cancelledOrderReportsFailure() {
        ShadowEgamePay.cancel = true;
        activity.Order(5);
        assertEquals("TOOL5", ShadowEgamePay.params.get("toolsAlias"));
        assertEquals("SdkObj.OrderBack(0,5)", lastSentToGame());
        assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowEgamePay.class)
    public void orderThePaySdkRejectsReportsFailure() {
        activity.Order(16);
        assertEquals("SdkObj.OrderBack(0,16)", lastSentToGame());
    }

    @Test
    public void moreGameShowsPaySdkMenu() {
        activity.MoreGame();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitDialogFinishesOnlyOnConfirm() {
        // ExitGame returns 1 at once, before any choice; the first round presses the cancel button
        // and the activity must stay, and the second confirms and it must be finishing.
        assertEquals(1, activity.ExitGame());
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.ExitGame();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitNoticeReachesGame() {
        // The exit notice carries an empty message, hence the empty parentheses.
        MainActivity.Exit();
        assertEquals("SdkObj.OnExitGame()", lastSentToGame());
    }

    @Test
    public void toToastShowsText() {
        MainActivity.toToast("再玩一次");
        idle();
        assertEquals("再玩一次", ShadowToast.getTextOfLatestToast());
    }
}
