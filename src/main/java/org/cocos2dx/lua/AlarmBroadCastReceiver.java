/*
 * Turns a scheduled broadcast into a status-bar notification plus a toast, using the ID, ticker,
 * title, content, badgeNumber and isSound extras. Tapping the notification opens AppActivity.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.tmgp.jlymf.R;

public class AlarmBroadCastReceiver  extends BroadcastReceiver{
	@Override
    public void onReceive(Context context, Intent intent)
    {
		// The intent must carry extras; with none, getExtras returns null and the reads below
		// fail.
		Bundle bundle = intent.getExtras();
		// ID defaults to 1 and serves as both the notification id and the PendingIntent request
		// code, so a second alarm with the same ID replaces the first notification.
		int ID = bundle.getInt("ID",1);
		String ticker = bundle.getString("ticker");
		String title = bundle.getString("title");
		String content = bundle.getString("content");
		int badgeNumber = bundle.getInt("badgeNumber",1);
		boolean isSound = bundle.getBoolean("isSound");
		
		NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.icon, ticker, System.currentTimeMillis());
		// 点击后自动隐藏
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Sound is added only on request, while lights are always on: green, 300 ms on and 2000 ms
		// off.
		if(isSound)
		{
			notification.defaults |= Notification.DEFAULT_SOUND;
		}
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.GREEN;
		notification.ledOnMS = 300;
        notification.ledOffMS = 2000;
       // This must follow the plain assignment of flags above, which would otherwise wipe out
       // FLAG_SHOW_LIGHTS.
       notification.flags |= Notification.FLAG_SHOW_LIGHTS; 
       notification.number = badgeNumber;
       
       Intent baseIntent = new Intent(context, AppActivity.class);
       
       // CLEAR_TOP brings an existing AppActivity to the front instead of stacking a new one.
       baseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 

       PendingIntent contentIntent = PendingIntent.getActivity(context, ID, baseIntent,
               PendingIntent.FLAG_UPDATE_CURRENT); 

       notification.setLatestEventInfo(context, title, content, contentIntent);
       notiManager.notify(ID, notification); 
       Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
