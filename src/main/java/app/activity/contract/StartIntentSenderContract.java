/*
 * Wraps an IntentSenderRequest in an Intent that carries a fixed action string and holds the
 * request under a fixed extra key. The result side wraps the returned Intent and result code in an
 * a_2.
 */
package app.activity.contract;

import results.ResultContract;

import checks.NullChecks;

import android.content.Intent;

import androidx.activity.k_2;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.a_2;

public final class StartIntentSenderContract extends ResultContract {

    @Override
    public final Intent createIntent(k_2 context, Object input) {
        // A wrong input type fails here with ClassCastException, before the null checks run.
        IntentSenderRequest request = (IntentSenderRequest) input;
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("input", request);
        // Every request built here gets the same action and extra key, so any code that reads the
        // request back must use these exact strings.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                request);
        NullChecks.checkNotNullExpressionValue("Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)", intent);
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new a_2(intent, resultCode);
    }

}
