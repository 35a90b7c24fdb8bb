/*
 * Holds a wall-clock time and a monotonic elapsed-realtime reading, both in microseconds and
 * captured together at construction or by updateNow, and writes them to a Parcel as two longs.
 */
package app.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import parcel.IndexedParcelCreator;

public final class Timestamp implements Parcelable {
    public long wallTimeMicros;
    public long elapsedMicros;

    public Timestamp() {
        // System.currentTimeMillis has millisecond resolution, so this value is always a multiple
        // of 1000.
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public Timestamp(long wallTimeMicros, long elapsedMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public long getDurationMicros() {
        // Measures against elapsed realtime, not wall time, so clock changes do not alter the
        // result; for example, elapsedMicros 1,000,000 and a current reading of 1,250,000 give
        // 250,000.
        long duration = elapsedMicros;
        long now = new Timestamp().elapsedMicros;
        return (now - duration);
    }

    public long getWallTimeMicros() {
        return wallTimeMicros;
    }

    public void updateNow() {
        this.wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The two longs are written wall time first, so any reader must take them in that order.
        out.writeLong(wallTimeMicros);
        out.writeLong(elapsedMicros);
    }

    public static final Parcelable.Creator<Timestamp> CREATOR = new IndexedParcelCreator(20);
}
