/*
 * Cancels each work spec id returned by the database's u().n(tag) query, using
 * Task.cancelWorkRecursively for each one. Only execute carries logic, and the constructor fixes
 * tag to null and reschedule to false.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class CancelAllWorkTask extends Task {

    public final g2.k_2 operation;
    public final String tag;
    public final boolean reschedule;

    public CancelAllWorkTask(g2.k_2 workImpl) {
        super();
        this.operation = workImpl;
        this.tag = null;
        this.reschedule = false;
    }

    @Override
    public final void execute() {
        g2.k_2 workImpl = this.operation;
        WorkDatabase workDatabase = workImpl.i;
        workDatabase.c();
        // k() sits in finally, so it runs even if a cancel throws; n() runs only after every id
        // has been cancelled.
        try {
            Iterator<String> iterator =
                    ((ArrayList<String>) workDatabase.u().n(this.tag))
                            .iterator();
            while (iterator.hasNext()) {
                String workSpecId = iterator.next();
                Task.cancelWorkRecursively(workImpl, workSpecId);
            }
            workDatabase.n();
        } finally {
            workDatabase.k();
        }
        if (reschedule) {
            g2.d_2.a(workImpl.h, workImpl.i, workImpl.k);
        }
    }

    // Only execute() is used by this task.
    @Override
    public final void performWrite() {
    }

    @Override
    public final void runTask() {
    }
}
