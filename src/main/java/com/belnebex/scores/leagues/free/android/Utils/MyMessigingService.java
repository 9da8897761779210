/*
 * Turns each incoming Firebase push that has a notification payload into a system notification.
 * onMessageReceived drops data-only messages and passes the title and body to showNOtification.
 * That method builds a tap action that opens Main_FragmentContainer. On Android 8 and later it
 * first makes sure the channel exists.
 */
package com.belnebex.scores.leagues.free.android.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

import com.belnebex.scores.leagues.free.android.Main_FragmentContainer;
import com.belnebex.scores.leagues.free.android.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyMessigingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }

        showNOtification(remoteMessage.getNotification().getTitle(),
                         remoteMessage.getNotification().getBody());
    }


    public void showNOtification(String title,String message)
    {
        Intent intnt=new Intent(this, Main_FragmentContainer.class);

        TaskStackBuilder taskStackBuilder=TaskStackBuilder.create(this);
        // Adds the parent activities declared for Main_FragmentContainer ahead of it, so Back
        // after a tap goes up that chain instead of leaving the app.
        taskStackBuilder.addNextIntentWithParentStack(intnt);

        // With request code 0 and FLAG_UPDATE_CURRENT, later notifications reuse the same pending
        // intent and only update its extras.
        PendingIntent pendingIntent=taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

        // "MyNotifications" is the channel id. On Android 8 and later a notification is only
        // shown on a channel that exists, so the channel is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("MyNotifications", "MyNotifications", NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists makes no duplicate, so running this on
            // every message is harmless.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder=new NotificationCompat.Builder(this,"MyNotifications")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.not_icon)
                .setAutoCancel(true)
                .setContentText(message)
                .setContentIntent(pendingIntent);


        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(this);

        // The fixed id 999 means each new message replaces the previous notification instead of
        // stacking a new one.
        notificationManagerCompat.notify(999,builder.build());

    }

}
