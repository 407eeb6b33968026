/*
 * Stand-in for Firebase Cloud Messaging's client (firebase-messaging), a push service that is not rebuilt here.
 * Topic subscriptions are kept in this process only; no server hears of them.
 */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /** The topics subscribed so far (what the push server would have been told). */
    public Set<String> getSubscribedTopics() {
        return topics;
    }
}
