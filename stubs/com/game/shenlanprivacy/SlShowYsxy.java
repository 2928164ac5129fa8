// Replacement for the game's privacy-agreement library, which can't be had here: shows the
// agreement over the activity until the player has agreed, and keeps the answer.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class SlShowYsxy {
	private static final SlShowYsxy instance = new SlShowYsxy();

	public static SlShowYsxy getInstance() {
		return instance;
	}

	public void initView(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences("privacy", Activity.MODE_PRIVATE);
		if (prefs.getBoolean("agreed", false)) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle("Privacy agreement")
				.setMessage("This game keeps its settings on this device and shows ads from an ad network. "
						+ "Agree to play; if you disagree, the game closes.")
				.setCancelable(false)
				.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("agreed", true).apply();
					}
				})
				.setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.show();
	}
}
