/*
 * Checks, under Robolectric, how the messaging service turns an incoming push message into a
 * status-bar notification. A message with a title and body must post notification 999 on an
 * existing channel, and tapping it must open Main_FragmentContainer. A message that carries only
 * data must post nothing.
 */
package com.belnebex.scores.leagues.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.belnebex.scores.leagues.free.android.Utils.MyMessigingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message handed to the messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created
     * service and an empty notification manager.
     */
    private final MyMessigingService service = Robolectric.buildService(MyMessigingService.class).create().get();
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    @Test
    public void notificationPartBecomesNotification999OnItsChannelAndOpensTheMainScreen() throws Exception {
        // The gcm.notification keys give the RemoteMessage a notification part, which the service
        // must turn into a visible notification.
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "Wicket!");
        message.putString("gcm.notification.body", "Doherty c Nair b Tiwari 40");
        service.onMessageReceived(new RemoteMessage(message));

        Notification notification = shadowOf(manager).getNotification(999);
        assertNotNull(notification);
        assertEquals("Wicket!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Doherty c Nair b Tiwari 40", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must already be registered with the manager, not just named.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // Sending the content intent stands in for a tap, and the shadow application records the
        // activity it starts.
        notification.contentIntent.send();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Main_FragmentContainer.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        Bundle message = new Bundle();
        message.putString("score", "247/5");
        service.onMessageReceived(new RemoteMessage(message));

        // A bundle without gcm.notification keys makes a data-only message, so no notification at
        // all may appear.
        assertEquals(0, shadowOf(manager).size());
    }
}
