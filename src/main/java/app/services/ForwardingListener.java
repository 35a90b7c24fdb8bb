package app.services;

import ac.n0_2;

import pd.l_2;

public final class ForwardingListener implements n6.f_2 {

	public final int $kind;
	
    public final l_2 delegate;

    public ForwardingListener(int $kind0,l_2 delegate) {
        this.$kind = $kind0;
        this.delegate = delegate;
    }


    /**
     * Both branches pass the value unchanged to delegate, so $kind has no effect on behaviour.
     */
    @Override
    public final void c(Object value) {
	    switch($kind){
		case 0:
			n0_2.L("$tmp0", delegate);
			delegate.c(value);
			break;
		default:
			n0_2.L("$tmp0", delegate);
			delegate.c(value);
			break;
		}
    }


}
