// Stand-in for Google Play services' GcmPubSub (not served by any registry here): keeps the subscribed topics in the app's preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {
    private static final String PREFS = "stand_in_gcm_pubsub";
    private static final String KEY_TOPICS = "topics";

    private final Context mContext;

    private GcmPubSub(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    /**
     * The token and extras are ignored and no topic name is checked here, unlike Play services,
     * which sends a subscription request for the token and rejects malformed topic names.
     */
    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        update(topic, true);
    }

    public void unsubscribe(String registrationToken, String topic) throws IOException {
        update(topic, false);
    }

    /**
     * The topics subscribed so far in this app, e.g. "/topics/5".
     */
    public Set<String> getTopics() {
        synchronized (GcmPubSub.class) {
            return Collections.unmodifiableSet(new HashSet<>(prefs().getStringSet(KEY_TOPICS, Collections.<String>emptySet())));
        }
    }

    private void update(String topic, boolean add) {
        synchronized (GcmPubSub.class) {
            Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, Collections.<String>emptySet()));
            if (add) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs().edit().putStringSet(KEY_TOPICS, topics).commit();
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
