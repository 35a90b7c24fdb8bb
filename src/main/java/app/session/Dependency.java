/*
 * Pairs a fe.a_2 mutex with a j_2 subscriber that starts as null and can be reassigned. equals,
 * hashCode and toString all read both fields, so changing subscriber while the object is a hash
 * key or set member changes its hash. Example: a null subscriber adds 0, so hashCode is
 * mutex.hashCode() * 31.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import o8.j_2;

public final class Dependency {
    public final fe.a_2 mutex;
    public j_2 subscriber;

    public Dependency(fe.d_2 mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        if (!Intrinsics.areEqual(mutex, other.mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriber, other.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = mutex.hashCode() * 31;
        j_2 current = subscriber;
        return result + (current == null ? 0 : current.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ')';
    }
}
