/*
 * Splash screen that shows the welcome layout without a title bar. A background thread waits two
 * seconds, posts a message to the handler and then finishes this activity. The handler starts
 * MainActivity.
 */
package com.cynelio.xdkymtfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.bellarex.xdkymtfchd.egame.R;

public class Welcome extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome);
        Thread t = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    // The message value -1 is not read; any message triggers the start.
                    handler.sendEmptyMessage(-1);
                    finish();
                } catch (Exception e) {
                }
            }
        };
        t.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage and
     * startActivity run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Intent intent = new Intent(Welcome.this,MainActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };
}
