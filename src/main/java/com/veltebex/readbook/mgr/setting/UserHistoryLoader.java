/*
 * Builds the in-memory UserHistory the first time UserHistoryMgr's data Lazy is read, by parsing
 * the JSON stored under the history key. A missing key, or a parse that yields null, gives an
 * empty UserHistory, so the result is never null.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.services.GsonHolder;

final class UserHistoryLoader extends Lambda implements Function0 {
    @Override
    public final UserHistoryMgr.UserHistory invoke() {
        SharedPreferences sh = UserHistoryMgr.INSTANCE.getSh();
        UserHistoryMgr.UserHistory parsed = null;
        String stored = sh.getString("KEY_USER_HISTORY", (String)null);
        if (stored != null) {
            parsed = (UserHistoryMgr.UserHistory) GsonHolder.getGson().fromJson(stored, UserHistoryMgr.UserHistory.class);
        }

        UserHistoryMgr.UserHistory history = parsed;
        return history == null ? new UserHistoryMgr.UserHistory() : history;
    }

    public static final UserHistoryLoader INSTANCE = new UserHistoryLoader();

    public UserHistoryLoader() {
        super(0);
    }
}
