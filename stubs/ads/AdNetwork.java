// Stand-in for the ad network, which is outside code and is not rebuilt here: each call logs
// which ad was asked for and on which activity, and shows nothing.
package ads;

import android.app.Activity;
import android.util.Log;

public class AdNetwork {
	public static void start(Activity activity) {
		Log.e("AdNetwork", "start on " + activity.getLocalClassName());
	}

	public static void banner(Activity activity) {
		Log.e("AdNetwork", "banner on " + activity.getLocalClassName());
	}

	public static void interstitial(Activity activity) {
		Log.e("AdNetwork", "interstitial on " + activity.getLocalClassName());
	}

	public static void rewardVideo(Activity activity) {
		Log.e("AdNetwork", "reward video on " + activity.getLocalClassName());
	}
}
