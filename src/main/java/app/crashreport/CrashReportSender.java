/*
 * Passes crash reports to a transport at HIGHEST priority and finishes each caller's task through
 * a ReportSendCallback. It also keeps a rate level that rises while the send queue is full and
 * falls while it is not. The constructor fixes queue capacity, interval and start time from the
 * settings. computeRateLimit reads and updates rateLevel and lastUpdateMillis, and sendReport
 * compares the current time with startTimeMillis to mark reports sent in the sender's first two
 * seconds.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.Log;

import i4.d_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l4.q_2;

import n6.j_2;

import q8.d2_2;

// Sends crash reports through the transport
public final class CrashReportSender {
    public final double queueSizeFactor;
    public final double decayRate;

    public final q_2 transport;
    public final m7.b_2 logger;
    public final long startTimeMillis;
    public final long intervalMillis;
    public final int queueCapacity;

    public final ArrayBlockingQueue sendQueue;
    public final ThreadPoolExecutor sendExecutor;

    public int rateLevel;
    public long lastUpdateMillis;

    public CrashReportSender(q_2 transport, u8.a_2 settings, m7.b_2 logger) {
        this.queueSizeFactor = settings.d;
        this.decayRate = settings.e;
        // The setting is multiplied by 1000, so a value of 60 gives a 60000 ms interval for
        // computeRateLimit.
        this.intervalMillis = settings.f * 1000L;
        this.transport = transport;
        this.logger = logger;
        this.startTimeMillis = SystemClock.elapsedRealtime();

        // send queue
        this.queueCapacity = (int) queueSizeFactor;
        this.sendQueue = new ArrayBlockingQueue(queueCapacity);
        // With one core thread and one maximum thread, tasks run one at a time and at most
        // queueCapacity more wait in sendQueue.
        this.sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, sendQueue);

        this.rateLevel = 0;
        this.lastUpdateMillis = 0;
    }

    public final int computeRateLimit() {
        // The first call starts the clock here, so its rate is 0.
        if (lastUpdateMillis == 0) {
            lastUpdateMillis = System.currentTimeMillis();
        }

        // This counts whole intervals since the last level change: 150000 ms elapsed with a 60000
        // ms interval gives 2.
        int rate = (int) ((System.currentTimeMillis() - lastUpdateMillis) / intervalMillis);

        // Level 5 with rate 2 becomes 7 if the queue is full and 3 if not, clamped to 0..100.
        int level = (sendQueue.size() == queueCapacity) ?
                Math.min(100, rateLevel + rate) :
                Math.max(0, rateLevel - rate);
        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // until a whole one has passed.
        if (rateLevel != level) {
            rateLevel = level;
            lastUpdateMillis = System.currentTimeMillis();
        }
        return level;
    }

    public final void sendReport(final o8.a_2 report, final j_2 task) {
        final d2_2 event = report.a;
        String msg = "Sending report through Google DataTransport: " + report.b;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }

        // true within 2 seconds after this sender was created
        final boolean isRecentReport =
                SystemClock.elapsedRealtime() - startTimeMillis < 2000L;

        final i4.a_2 sendRequest =
                new i4.a_2(event, d_2.HIGHEST, null);

        final ReportSendCallback transportCallback =
                new ReportSendCallback(this, task, isRecentReport, report);

        this.transport.a(sendRequest, transportCallback);
    }
}
