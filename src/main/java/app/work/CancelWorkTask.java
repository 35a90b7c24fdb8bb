/*
 * Cancels work in one of two ways chosen by kind, each through Task.cancelWorkRecursively. Kind 0
 * takes id as a UUID and cancels that single work spec; any other kind takes id as a String and
 * cancels every id returned by u().o(id). Both paths then call g2.d_2.a with the manager's h, i
 * and k.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class CancelWorkTask extends Task {

	public final int $kind;
	public final g2.k_2 $operation;
	public final Object $id;

	public CancelWorkTask(g2.k_2 operation, Object id, int kind) {
		super();
		this.$kind = kind;
		this.$operation = operation;
		this.$id = id;
	}

	@Override
	public final void execute() {
		int $kind1 = $kind;
		// The runtime type of id must match kind: a String given with kind 0, or a UUID given with
		// any other kind, throws ClassCastException.
		Object $kind0 = $id;
		g2.k_2 workImpl = $operation;
		
		switch($kind1){
		case 0:
			WorkDatabase workDatabase = workImpl.i;
	        workDatabase.c();
	        try {
	            Task.cancelWorkRecursively(workImpl, ((java.util.UUID) $kind0).toString());
	            workDatabase.n();
	        } finally {
	            workDatabase.k();
	        }
	        g2.d_2.a(workImpl.h, workImpl.i, workImpl.k);
	        break;
		default:
			workDatabase = workImpl.i;
			workDatabase.c();
			try {
			    Iterator iterator = ((ArrayList) workDatabase.u().o((java.lang.String) $kind0)).iterator();
			    while (iterator.hasNext()) {
			        Task.cancelWorkRecursively(workImpl, (java.lang.String) iterator.next());
			    }
			    workDatabase.n();
			} finally {
			    workDatabase.k();
			}
			g2.d_2.a(workImpl.h, workImpl.i, workImpl.k);
			break;
		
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
