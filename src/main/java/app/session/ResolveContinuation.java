/*
 * Keeps fields for an in-progress c_2.b call across suspensions. l stores the resumed value in
 * input, sets the sign bit of state and calls owner.b again with this same object.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import app.session.c_2;
import app.session.d_2;

public final class ResolveContinuation extends ld.c_2 {
    public d_2 dependency;
    public Object input;
    public Iterator iterator;
    public Map map;
    public fe.a_2 mutex;
    public final c_2 owner;
    public int state;
    public Map entries;
    public Object value;

    public ResolveContinuation(c_2 owner, jd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.input = obj;
        // the sign bit marks that this call resumes a suspended run
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
