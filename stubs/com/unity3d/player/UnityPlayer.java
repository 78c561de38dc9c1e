// Stand-in for the Unity engine, which is not rebuilt here: a message sent to the game's scripts
// is written to the Android log, so a run sees what the game was sent.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("Unity", obj + "." + method + "(" + msg + ")");
    }
}
