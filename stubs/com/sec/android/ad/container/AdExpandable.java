// Stand-in for the Samsung AdHub SDK's expandable banner: the type the bundled ExpandableHandler
// relays to. Nothing in this project creates one.
package com.sec.android.ad.container;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class AdExpandable extends View {
	private Handler activity;

	public AdExpandable(Context context) {
		super(context);
	}

	public static Handler getActivityHandler(AdExpandable e) {
		return e.activity;
	}
}
