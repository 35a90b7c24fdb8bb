/*
 * Calls a delegate on the first get and then returns the cached result. It uses double-checked
 * locking on a volatile delegate field, which is replaced by the shared SENTINEL once the value is
 * stored.
 */
package app.util;

public final class MemoizedSupplier implements ValueSupplier {
    /**
     * SENTINEL only marks the cached state. get tests for it before calling, so its throwing get
     * is never reached.
     */
    public static final app.util.ReviewEventLogger SENTINEL = new app.util.ReviewEventLogger();
    public Object value;
    public volatile ValueSupplier delegate;

    public MemoizedSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (delegate != SENTINEL) {
            synchronized (this) {
                if (delegate != SENTINEL) {
                    Object result = delegate.get();
                    value = result;
                    // value is written before the volatile write to delegate, so a thread that
                    // sees SENTINEL without locking also sees the value. If the delegate throws,
                    // nothing changes and the next get retries.
                    delegate = SENTINEL;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegateToString = delegate;
        if (delegateToString == SENTINEL) {
            // Once cached, the delegate is gone, so the string shows the stored value instead.
            delegateToString = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + delegateToString + ")";
    }
}
