/*
 * Shared state for zipping a fixed number of single-value sources. The AtomicInteger starts at
 * that number and counts sources still to deliver, values has one slot per source, and observers
 * has one ZipInnerObserver per index. The inner observer whose value brings the count to 0 applies
 * zipper. A completion, an error or e first sets the count to 0 with getAndSet, so only the first
 * of them takes effect.
 */
package app.reactive.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends AtomicInteger implements mc.b_2 {

    public final kc.j_2 downstream;
    public final oc.c_2 zipper;
    public final ZipInnerObserver[] observers;
    public final Object[] values;

    public ZipCoordinator(kc.j_2 downstream, int i, oc.c_2 zipper) {
        super(i);
        this.downstream = downstream;
        this.zipper = zipper;
        ZipInnerObserver[] zipInnerObserverArr = new ZipInnerObserver[i];
        for (int i2 = 0; i2 < i; i2++) {
            zipInnerObserverArr[i2] = new ZipInnerObserver(this, i2);
        }
        this.observers = zipInnerObserverArr;
        this.values = new Object[i];
    }

    /**
     * Calls pc.b_2.a on every inner observer except index i, first 0 to i-1 and then i+1 to the
     * end. With 3 sources and i = 1, indexes 0 and 2 are handled.
     */
    public final void cancelOthers(int i) {
        ZipInnerObserver[] zipInnerObserverArr = this.observers;
        int length = zipInnerObserverArr.length;
        for (int i2 = 0; i2 < i; i2++) {
            ZipInnerObserver zipInnerObserver = zipInnerObserverArr[i2];
            zipInnerObserver.getClass();
            pc.b_2.a(zipInnerObserver);
        }
        while (true) {
            i++;
            if (i < length) {
                ZipInnerObserver zipInnerObserver2 = zipInnerObserverArr[i];
                zipInnerObserver2.getClass();
                pc.b_2.a(zipInnerObserver2);
            } else {
                return;
            }
        }
    }

    /**
     * Uses <= rather than == because a value arriving after getAndSet(0) still decrements, which
     * can push the count to -1.
     */
    public final boolean isFinished() {
        return get() <= 0;
    }

    @Override
    public final void e() {
        // Only a caller that finds a positive count disposes the observers. This skips the work if
        // all values already arrived or the zip was ended earlier.
        if (getAndSet(0) > 0) {
            for (ZipInnerObserver zipInnerObserver : this.observers) {
                zipInnerObserver.getClass();
                pc.b_2.a(zipInnerObserver);
            }
        }
    }
}
