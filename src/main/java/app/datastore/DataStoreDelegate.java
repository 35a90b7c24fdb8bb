/*
 * Lazily builds one data store per delegate on the first property read and returns that same
 * instance on every later read. Double-checked locking on lock, together with the volatile
 * instance field, lets only one thread build the store. The build uses the application context to
 * produce the migration list and a file producer, and falls back to a default corruption handler
 * when none was given.
 */
package app.datastore;

import ac.n0_2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

import pd.l_2;

import v0.l0_2;
import v0.z_2;

import yd.v_2;

public final class DataStoreDelegate {

    /**
     * Volatile so the lock-free fast-path read sees a fully built store published by another
     * thread.
     */
    public volatile y0.c_2 instance;
    public final String name;
    public final w0.a_2 corruptionHandler;
    public final l_2 produceMigrations;
    public final v_2 scope;
    public final Object lock;

    public DataStoreDelegate(String file, w0.a_2 corruptionHandler, l_2 produceMigrations, v_2 scope) {
        Intrinsics.checkNotNullParameter(file, "name");
        this.name = file;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final y0.c_2 getValue(Object obj, ud.e_2 property) {
        Context thisRef = (Context) obj;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        y0.c_2 dataStore = instance;
        // Fast path: once the store exists, no lock is taken.
        if (dataStore == null) {
            synchronized (lock) {
                // Rechecked under the lock, because another thread may have built the store
                // between the first check and acquiring the lock.
                if (instance == null) {
                    // Uses the application context, not the caller's, for migrations and file
                    // production.
                    Context applicationContext = thisRef.getApplicationContext();
                    v0.b_2 corruptionHandler = this.corruptionHandler;
                    l_2 produceMigrations = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.c(applicationContext);
                    v_2 scope = this.scope;
                    DeferredActivityAction produceFile = new DeferredActivityAction(0, applicationContext, this);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    z_2 fileProducer = new z_2(1, produceFile);
                    // A null handler passed to the constructor is replaced by a new s9.a_2.
                    v0.b_2 handler = corruptionHandler == null ? new s9.a_2() : corruptionHandler;
                    // The migrations become the store's only initializer.
                    List initializers = n0_2.c0(new v0.d_2(migrations, null));
                    l0_2 store = new l0_2(fileProducer, initializers, handler, scope);
                    instance = new y0.c_2(store);
                }
                dataStore = instance;
                n0_2.F(dataStore);
            }
        }
        return dataStore;
    }

}
