// Stand-in for the ad SDK's banner: a blank View; a load sends nothing and answers on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener mAdListener;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(String pAdUnitId) {
	}

	public void setAdSize(AdSize pAdSize) {
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mAdListener != null) {
				mAdListener.onAdLoaded();
			}
		});
	}
}
