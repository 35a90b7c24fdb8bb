/*
 * Wraps a one-argument l_2 function so it can be registered where an e0_2 is expected; a hands
 * each value to the function's c. The type field does not change behavior, because every switch
 * branch does the same thing.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.e0_2;

import pd.l_2;
import qd.e_2;

// Observer that forwards each value to the wrapped function
public final class CallbackWrapper implements e0_2, e_2 {
    public final int type;
    public final l_2 function;

    public CallbackWrapper(int type, l_2 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Equality looks only at the wrapped function and ignores type, so wrappers of
                // different types around the same function compare equal.
                return (obj instanceof e0_2) && (obj instanceof e_2) && Intrinsics.areEqual(this.function, ((CallbackWrapper) (e_2) obj).function);
            case 1:
                return (obj instanceof e0_2) && (obj instanceof e_2) && Intrinsics.areEqual(this.function, ((CallbackWrapper) (e_2) obj).function);
            default:
                return (obj instanceof e0_2) && (obj instanceof e_2) && Intrinsics.areEqual(this.function, ((CallbackWrapper) (e_2) obj).function);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // Hashes the function alone, which matches equals, so equal wrappers share a hash
                // code.
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void a(Object obj) {
        int type = this.type;
        l_2 function = this.function;
        switch (type) {
            case 0:
                function.c(obj);
                return;
            case 1:
                function.c(obj);
                return;
            default:
                function.c(obj);
                return;
        }
    }
}
