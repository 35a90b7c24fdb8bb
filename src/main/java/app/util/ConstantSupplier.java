/*
 * Wraps one fixed value as a ValueSupplier that returns it on every get. Equality and hashing
 * depend only on that value.
 */
package app.util;

import com.google.android.gms.internal.measurement.n4_2;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements ValueSupplier, Serializable {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            // Only another ConstantSupplier can be equal, and the two held values are compared
            // through n4_2.k.
            return n4_2.k(value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of a one-element array is 31 plus the value's hashCode, or 31 for null.
        return Arrays.hashCode(new Object[] {value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + value + ")";
    }

}
