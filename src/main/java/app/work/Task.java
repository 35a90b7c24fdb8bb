/*
 * Base for runnable jobs whose run behaviour is chosen by kind. Kind 0, set by the no-argument
 * constructor, runs execute and reports the outcome to a v4_2 payload; kind 1 runs runTask inside
 * a swapped context; any other kind runs performWrite against a sink. The static
 * cancelWorkRecursively is shared by the cancel tasks.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.measurement.v4_2;

import f2.s_2;
import f2.v_2;
import f2.x_2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public abstract class Task implements Runnable {

	public int kind;
	public final Object payload;
	
	
	public Task(){
		
		this.kind = 0;
		payload = new v4_2(11,null);
		
	}

    // kind 0 reports the result of execute(), kind 1 runs runTask() in an attached context,
    // any other kind performs a write on the sink.
    @Override
    public final void run() {
		switch (kind) {
		case 0:
	    // Any Throwable from execute is wrapped in s_2 and passed to K, so run never throws in
	    // this branch.
	    try {
	        this.execute();
	        ((v4_2) payload).K(v_2.p);
	    } catch (Throwable th) {
	        ((v4_2) payload).K(new s_2(th));
	    }
	    break;
		case 1:
			ac.x_2 context = (ac.x_2)payload;
			ac.x_2 oldContext = context.a();

	        try {
	            this.runTask();	            
	        } finally {
	            context.c(oldContext);
	        }
			break;
		default:
			try{
			    // A null B makes the write fail with an IOException, which goes to the same
			    // handler, w.q, as failures from performWrite.
			    if(((cc.c_2)payload).B==null){
			        throw new IOException("Unable to perform write due to unavailable sink.");
			    }
			    performWrite();
			}catch(Exception e){
				((cc.o_2)((cc.c_2)payload).w).q(e);
			}
			break;
		}
    }	
	
	public abstract void runTask();
	public abstract void performWrite() throws IOException;

    public Task(cc.c_2 sink) {
        this(2, sink);
    }
	
	public static void cancelWorkRecursively(g2.k_2 workManager, String workSpecId) {
	    WorkDatabase workDatabase = workManager.i;
	    dr workSpecDao = workDatabase.u();
	    o2.c_2 dependencyDao = workDatabase.p();
	    LinkedList<String> linkedList = new LinkedList<>();
	    linkedList.add(workSpecId);
	    // Breadth-first walk starting from workSpecId; no visited set is kept, so an id reached
	    // along two paths is handled once per path.
	    while (!linkedList.isEmpty()) {
	        String id = linkedList.remove();
	        x_2 state = workSpecDao.m(id);
	        // SUCCEEDED and FAILED are left as they are; every other state, including null for an
	        // unknown id, is set to CANCELLED.
	        if (state != x_2.SUCCEEDED && state != x_2.FAILED) {
	            workSpecDao.A(x_2.CANCELLED, id);
	        }
	        linkedList.addAll(dependencyDao.a(id));
	    }
	    g2.b_2 processor = workManager.l;
	    // Only the starting id reaches the processor and the schedulers, and i() runs only when
	    // that id was found in y rather than in z.
	    synchronized (processor.D) {
	        f2.o_2.c().a(g2.b_2.E, String.format("Processor cancelling %s", workSpecId));
	        processor.B.add(workSpecId);
	        g2.m_2 wrapper = (g2.m_2) processor.y.remove(workSpecId);
	        boolean hadWrapper = wrapper != null;
	        if (wrapper == null) {
	            wrapper = (g2.m_2) processor.z.remove(workSpecId);
	        }
	        g2.b_2.c(workSpecId, wrapper);
	        if (hadWrapper) {
	            processor.i();
	        }
	    }
	    for (g2.c_2 scheduler : (List<g2.c_2>) workManager.k) {
	        scheduler.b(workSpecId);
	    }
	    
	}

	public abstract void execute();
	public Task(int kind, Object payload) {
    	this.kind = kind;
    	this.payload = payload;
    }
}
