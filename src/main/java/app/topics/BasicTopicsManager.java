/*
 * Passes the platform TopicsManager service of the given context to the superclass and adds no
 * behaviour of its own.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.TopicsManager;
import android.content.Context;

import app.topics.g_2;

public final class BasicTopicsManager extends g_2 {

    public BasicTopicsManager(Context context) {
        super(getTopicsManager(context));
    }

    private static TopicsManager getTopicsManager(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        // getSystemService returns null where the service is unavailable, so construction throws
        // here instead of handing null to the superclass.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

}
