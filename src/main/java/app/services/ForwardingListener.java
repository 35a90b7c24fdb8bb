/*
 * Adapts a Kotlin one-argument function to a Play services success listener, so each successful
 * result is passed on to delegate.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ForwardingListener implements OnSuccessListener<Object> {

	public final int kind;
	
    public final Function1 delegate;

    public ForwardingListener(int kind,Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }


    /**
     * Both branches pass the value unchanged to delegate, so kind has no effect on behaviour.
     */
    @Override
    public final void onSuccess(Object value) {
	    switch(kind){
		case 0:
			// A null delegate fails here with an exception before invoke is reached.
			Intrinsics.checkNotNullParameter(delegate, "$tmp0");
			delegate.invoke(value);
			break;
		default:
			Intrinsics.checkNotNullParameter(delegate, "$tmp0");
			delegate.invoke(value);
			break;
		}
    }


}
