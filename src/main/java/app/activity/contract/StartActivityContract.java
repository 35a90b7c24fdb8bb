/*
 * Passes the caller's Intent through unchanged as the launch request and wraps the returned Intent
 * and result code in an a_2.
 */
package app.activity.contract;

import results.ResultContract;

import checks.NullChecks;

import android.content.Intent;

import androidx.activity.k_2;
import androidx.activity.result.a_2;

public final class StartActivityContract extends ResultContract {

    @Override
    public final Intent createIntent (k_2 context, Object input) {
        // The cast runs before the null checks, so a non-Intent input throws ClassCastException
        // first, while a null input passes the cast and is rejected by the check on the next line.
        Intent intent = (Intent) input;
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("input", intent);
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new a_2(intent, resultCode);
    }

}
