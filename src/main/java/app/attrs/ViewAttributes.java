/*
 * Holds a set of view attribute values, each starting at a sentinel default, and fills them from
 * XML through readAttributes. The method resolves the styled attributes, turns each present
 * attribute index into a case number through ATTR_MAP, and copies the value into the matching
 * field. Attributes that are absent keep their defaults.
 */
package app.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import o8.g_2;

import app.attrs.m_2;
import app.attrs.q_2;

public final class ViewAttributes {

    /**
     * Maps a styleable index to the switch case used in readAttributes. Indexes 0 through 9 each
     * map to a different case from 1 to 10; for example, index 3 goes to case 1 and so sets
     * floatValue. SparseIntArray.get returns 0 for an index that is not a key, and no case matches
     * 0, so such an attribute is skipped.
     */
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();
    public String stringValue;
    public int widthValue, orderValue, intValue, resourceId, gravityValue;
    public float floatValue, weightValue, scaleValue;

    static {
        ATTR_MAP.append(3, 1);
        ATTR_MAP.append(5, 2);
        ATTR_MAP.append(9, 3);
        ATTR_MAP.append(2, 4);
        ATTR_MAP.append(1, 5);
        ATTR_MAP.append(0, 6);
        ATTR_MAP.append(4, 7);
        ATTR_MAP.append(8, 8);
        ATTR_MAP.append(7, 9);
        ATTR_MAP.append(6, 10);
    }

    /**
     * The int defaults are -1 and the float defaults are NaN, meaning "not set", while orderValue
     * starts at 0. readAttributes passes each field's current value as the getter fallback, so an
     * attribute that holds no usable value leaves its field unchanged.
     */
    public ViewAttributes() {
        widthValue = -1;
        orderValue = 0;
        intValue = -1;
        scaleValue = Float.NaN;
        floatValue = Float.NaN;
        weightValue = Float.NaN;
        gravityValue = -1;
        stringValue = null;
        resourceId = -1;
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        // getIndexCount and getIndex cover only the attributes the XML actually sets, so the loop
        // never sees unset entries.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, q_2.f);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (ATTR_MAP.get(attr)) {
                case 1:
                    this.floatValue = typedArray.getFloat(attr, floatValue);
                    break;
                case 2:
                    this.intValue = typedArray.getInt(attr, intValue);
                    break;
                case 3:
                    if (typedArray.peekValue(attr).type == TypedValue.TYPE_STRING) {
                        typedArray.getString(attr);
                    } else {
                        String str = g_2.l[typedArray.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    typedArray.getInt(attr, 0);
                    break;
                case 5:
                    this.widthValue = m_2.f(typedArray, attr, this.widthValue);
                    break;
                case 6:
                    this.orderValue = typedArray.getInteger(attr, orderValue);
                    break;
                case 7:
                    this.scaleValue = typedArray.getFloat(attr, scaleValue);
                    break;
                case 8:
                    this.gravityValue = typedArray.getInteger(attr, gravityValue);
                    break;
                case 9:
                    this.weightValue = typedArray.getFloat(attr, weightValue);
                    break;
                case 10:
                    // A reference sets resourceId directly, and a string is kept in stringValue.
                    TypedValue tv = typedArray.peekValue(attr);
                    int type = tv.type;
                    if (type == TypedValue.TYPE_REFERENCE) {
                        resourceId = typedArray.getResourceId(attr, -1);
                    } else if (type == TypedValue.TYPE_STRING) {
                        stringValue = typedArray.getString(attr);
                        // Only a slash after the first character also resolves resourceId. For
                        // example, "id/title" gives indexOf 2, which is above 0, while "/title"
                        // gives 0 and does not.
                        if (stringValue.indexOf("/") > 0) {
                            resourceId = typedArray.getResourceId(attr, -1);
                        }
                    } else {
                        typedArray.getInteger(attr, resourceId);
                    }
                    break;
            }
        }
        // Must follow every read, because a TypedArray cannot be used after it is recycled.
        typedArray.recycle();
    }
}
