package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import ads.AdActivity;

/**
 * Shows the splash layout for about two seconds, then opens MainActivity.
 */
public class SplashActivity extends AdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, since window features cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashThread().start();
    }

    class SplashThread extends Thread {

        public void run() {
            try {
                // An interrupt cuts the wait short; the finally block still opens MainActivity,
                // unless the user has left this screen or it was recreated meanwhile.
                Thread.sleep(2 * 1000);
            } catch (Exception e) {
            } finally {
                if (!isFinishing() && !isDestroyed()) {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    // Brings an existing MainActivity forward instead of stacking a second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(i);
                    finish();
                }
            }
        }
    }
}
