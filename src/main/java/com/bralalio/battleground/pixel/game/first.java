/*
 * Shows a splash layout for seven seconds, then launches UnityPlayerActivity and finishes itself.
 * Back and home key presses are swallowed while the splash is shown.
 */
package com.bralalio.battleground.pixel.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.ddy.thss.vivo.R;

public class first extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        new Handler().postDelayed(new Runnable() {
                                      public void run() {
                                          startGame();
                                      }
                                  },
                7000
        );
    }

    private void startGame() {
        startActivity(new Intent(first.this, UnityPlayerActivity.class));
        // Finishing removes the splash from the back stack, so leaving the game does not return
        // here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot close the splash before the delay ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
