/*
 * Starts an activity of class cls from context, copying bundle's extras onto the intent only when
 * bundle is not null.
 */
package com.ixvavan.yjsb.publics.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

	public static void goTo(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}
}
