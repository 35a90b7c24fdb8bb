/*
 * Builds one map-entry descriptor when the class loads, from a key type, a message value type and
 * a default j_2 instance, and shares it statically.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.g2_2;
import androidx.datastore.preferences.protobuf.i2_2;
import androidx.datastore.preferences.protobuf.k2_2;
import androidx.datastore.preferences.protobuf.t0_2;

import app.datastore.j_2;

public abstract class ProtoSchema {

    public static final t0_2 DEFAULT_ENTRY;

    static {
        g2_2 keyType = k2_2.v;
        i2_2 valueType = k2_2.MESSAGE;
        j_2 defaultValue = j_2.s();
        DEFAULT_ENTRY = new t0_2(keyType, valueType, defaultValue);
    }
}
