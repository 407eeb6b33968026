/*
 * Calls the messaging service's callbacks directly. A message carrying only notification keys
 * starts nothing, even though the clipboard worker is null. The same bundle with a "wake" data
 * entry starts ClipboardService. A new token has to subscribe the app to the "gpa" topic.
 */
package com.selrilix.anyenglish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages: a data message wakes the clipboard service, a new token subscribes to the topic. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    @Test
    public void aDataMessageRestartsClipboardServiceAndANotificationAloneDoesNot() {
        // With no worker, only the message's content decides whether the service is started.
        ClipboardService.workerThread = null;
        Bundle notificationOnly = new Bundle();
        // A RemoteMessage reads keys prefixed "gcm.notification." as the notification payload and
        // other plain keys as data, so this bundle carries no data.
        notificationOnly.putString("from", "/topics/gpa");
        notificationOnly.putString("gcm.notification.body", "hello");
        service.onMessageReceived(new RemoteMessage(notificationOnly));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // The bundle is copied, so the second message differs from the first only by the "wake"
        // entry.
        Bundle data = new Bundle(notificationOnly);
        data.putString("wake", "1");
        service.onMessageReceived(new RemoteMessage(data));
        // Idle so that any start the message triggers has run before the started-service check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClipboardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aNewTokenSubscribesToTheTopic() {
        service.onNewToken("token");
        // The topic matches the "/topics/gpa" sender used in the other test.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("gpa"));
    }
}
