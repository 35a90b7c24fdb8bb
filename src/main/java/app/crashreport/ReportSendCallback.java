/*
 * Completes a report's task once the transport answers. A non-null exception goes to task.c;
 * otherwise task.d receives the report. For a report flagged as sent early after the sender was
 * created, it first starts a DelayedAction thread holding a fresh latch, then blocks the calling
 * thread for up to two seconds on that latch before completing the task.
 */
package app.crashreport;

import f.DelayedAction;

import i4.g_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import n6.j_2;

import o8.y_2;

public final class ReportSendCallback implements g_2 {

    public final j_2 task;
    public final boolean awaitBeforeSend;
    public final o8.a_2 report;
    public final CrashReportSender sender;

    public ReportSendCallback(CrashReportSender sender, j_2 task, boolean awaitBeforeSend, o8.a_2 report) {
        this.sender = sender;
        this.task = task;
        this.awaitBeforeSend = awaitBeforeSend;
        this.report = report;
    }

    @Override
    public final void a(Exception exception) {
        j_2 task = this.task;
        CrashReportSender sender = this.sender;
        // This throws NullPointerException at once if the callback was built with a null sender.
        sender.getClass();
        if (exception != null) {
            task.c(exception);
            return;
        }
        if (awaitBeforeSend) {
            ExecutorService executor = y_2.a;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DelayedAction(sender, 14, countDownLatch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2);
                long end = System.nanoTime() + remainingNanos;
                // wait up to 2 seconds; an interrupt only shortens the remaining wait and is restored afterwards
                while (true) {
                    try {
                        // A countdown and a timeout both leave the loop, and the boolean result is
                        // ignored, so the task still completes after two seconds.
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // The remaining wait is recomputed from the fixed deadline, so repeated
                        // interrupts never stretch the total past two seconds, and a negative
                        // remainder makes the next await return at once.
                        remainingNanos = end - System.nanoTime();
                        interrupted = true;
                        continue;
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt is restored so code further up the thread still sees it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        task.d(report);
    }

}
