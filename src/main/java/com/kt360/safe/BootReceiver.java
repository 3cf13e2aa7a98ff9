/*
 * On any received broadcast, passes this receiver's class name to
 * PackageUtils.setComponentDefault, then starts the guard service and the remaining services
 * through Utils.
 */
package com.kt360.safe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kt360.safe.utils.PackageUtils;
import com.kt360.safe.utils.Utils;

public class BootReceiver extends BroadcastReceiver{
		   
	@Override
	public void onReceive(Context context, Intent intent) {
		PackageUtils.setComponentDefault(context,"com.kt360.safe.BootReceiver");
		Utils.startGuardService(context);
		Utils.	startServices(context);
	}
	
	  
 

}
