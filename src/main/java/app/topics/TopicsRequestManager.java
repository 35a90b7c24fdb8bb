/*
 * Topics manager bound to the platform TopicsManager service; its override of J converts this
 * program's TopicsRequest into the platform GetTopicsRequest.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import app.topics.g_2;

public final class TopicsRequestManager extends g_2 {

    public TopicsRequestManager(Context context) {
        super(getTopicsManager(context));
    }

    private static TopicsManager getTopicsManager(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        // If the context has no TopicsManager service, construction throws here instead of passing
        // null on to the superclass.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) systemService;
    }

    @Override
    public final GetTopicsRequest J(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Both fields are copied across unchanged, so the platform request matches the given
        // request field for field.
        GetTopicsRequest topicsRequest = (new GetTopicsRequest.Builder())
                .setAdsSdkName(request.adsSdkName)
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
        Intrinsics.checkNotNullExpressionValue(topicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return topicsRequest;
    }
}
