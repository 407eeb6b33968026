/*
 * Handles Firebase Cloud Messaging callbacks: a message with any data payload triggers an explicit
 * broadcast to ClipboardServiceReceiver, while a notification payload is only logged. Each new
 * registration token makes the app subscribe to the "gpa" topic again.
 */
package com.selrilix.anyenglish.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrilix.anyenglish.receiver.ClipboardServiceReceiver;

import androidx.annotation.NonNull;

import app.util.WordsLog;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

	private void broadcastMessage() {
		WordsLog.trace(TAG, "handleNow() ");
		// The intent targets the receiver class directly, and the action string travels as an
		// "action" extra rather than as the intent action.
		Intent intent = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
		intent.putExtra("action", "selrilix.intent.action.WORDS_RECEVIER");
		sendBroadcast(intent);
	}

	/**
	 * Called when message is received.
	 *
	 * @param message Remote message that has been received.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		WordsLog.trace(TAG, "From: " + message.getFrom());

		// Check if message contains a data payload.
		if (message.getData().size() > 0) {
			WordsLog.trace(TAG, "Message data payload: " + message.getData());
			broadcastMessage();
		}

		// Check if message contains a notification payload.
		if (message.getNotification() != null) {
			WordsLog.trace(TAG, "Message Notification Body: " + message.getNotification().getBody());
		}

	}

	@Override
	public void onNewToken(@NonNull String s) {
		super.onNewToken(s);
		WordsLog.trace(TAG, "New token: " + s);
		FirebaseMessaging.getInstance().subscribeToTopic("gpa");
	}

}
