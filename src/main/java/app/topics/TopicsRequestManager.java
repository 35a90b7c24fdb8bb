package app.topics;

import ac.n0_2;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import app.topics.g_2;

public final class TopicsRequestManager extends g_2 {

    public TopicsRequestManager(Context context) {
        super(getTopicsManager(context));
    }

    /**
     * The lookup is the same as in BasicTopicsManager. The two classes differ only in this class
     * overriding J.
     */
    private static TopicsManager getTopicsManager(Context context) {
        Object systemService = context.getSystemService(TopicsManager.class);
        n0_2.I("context.getSystemService\u2026opicsManager::class.java)", systemService);
        return (TopicsManager) systemService;
    }

    @Override
    public final GetTopicsRequest J(TopicsRequest request) {
        n0_2.L("request", request);
        GetTopicsRequest topicsRequest = (new GetTopicsRequest.Builder())
                .setAdsSdkName(request.adsSdkName)
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
        n0_2.I(
                "Builder()\n            .s\u2026ion)\n            .build()",
				topicsRequest);
        return topicsRequest;
    }
}
