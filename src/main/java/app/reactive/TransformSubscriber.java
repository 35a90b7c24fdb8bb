/*
 * Wraps a downstream observer and filters or maps each element. With kind 0, function is an oc.d_2
 * predicate; with any other kind, it is an oc.c_2 mapper whose results go through n0_2.A. Elements
 * are forwarded with t.d, and failures dispose u and go to onError. After i has stored a nonzero
 * mode from queue v in x, d forwards null instead, and poll applies the same filter or mapping to
 * items taken from v.
 */
package app.reactive;

import com.google.android.gms.internal.measurement.n0_2;

public final class TransformSubscriber extends sc.a_2 {
    public final int kind;
    public final Object function;

    public TransformSubscriber(kc.n_2 downstream, Object function, int kind) {
        super(downstream);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void d(Object object) {
        switch (kind) {
            case 0 -> {
                // When x is 0 no mode was stored, so the element is tested here; otherwise null is
                // forwarded and the elements are taken through poll.
                if (this.x == 0) {
                    try {
                        if (!((oc.d_2) function).f(object)) {
                            return;
                        }
                    } catch (Throwable exception) {
                        n0_2.D(exception);
                        this.u.e();
                        onError(exception);
                        return;
                    }
                    t.d(object);
                } else {
                    t.d(null);
                }
            }
            default -> {
                if (!this.w) {
                    if (this.x != 0) {
                        t.d(null);
                        return;
                    }
                    try {
                        object =  ((oc.c_2) function).apply(object);
                        // n0_2.A runs inside the try, so anything it throws is handled like a
                        // mapper failure.
                        n0_2.A("The mapper function returned a null value.", object);
                    } catch (Throwable exception) {
                        n0_2.D(exception);
                        this.u.e();
                        onError(exception);
                        return;
                    }
                    t.d(object);
                }
            }
        }
    }

    @Override
    public final int i(int requested) {
        switch (kind) {
            case 0 -> {
                int mode = 0;
                rc.e_2 queue = this.v;
                // Requests that include the 4 flag get mode 0 without asking v. Example: i(2) on a
                // queue that answers 2 sets x to 2, while i(6) returns 0.
                if (queue != null && (requested & 4) == 0) {
                    mode = queue.i(requested);
                    if (mode != 0) {
                        x = mode;
                    }
                }
                return mode;
            }
            default -> {
                int mode = 0;
                rc.e_2 queue = this.v;
                if (queue != null && (requested & 4) == 0) {
                    mode = queue.i(requested);
                    if (mode != 0) {
                        x = mode;
                    }
                }
                return mode;
            }
        }
    }

    @Override
    public final Object poll() {
        switch (kind) {
            case 0 -> {
                Object obj;
                do {
                    obj = this.v.poll();
                } while (obj != null && !((oc.d_2) function).f(obj));
                return obj;
            }
            default -> {

                Object obj = this.v.poll();
                if (obj != null) {
                    Object functionResult = ((oc.c_2) function).apply(obj);
                    n0_2.A("The mapper function returned a null value.", functionResult);
                    obj = functionResult;
                }
                return obj;
            }
        }
    }
}
