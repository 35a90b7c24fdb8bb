/*
 * Copies the total, slow and frozen frame counts from a FrameCounts into a Firebase Performance
 * trace as custom metrics, then writes one debug line summarising the trace and the counts.
 */
package app.view;

import com.google.firebase.perf.metrics.Trace;

import logging.LoggerFactory;

import tracing.FrameCounts;

public abstract class ScreenTraceReporter {
    public static final LoggerFactory logger = LoggerFactory.getInstance();

    public static void logScreenTrace(Trace trace, FrameCounts frameCounts) {
        int tot = frameCounts.totalFrames;
        // Each metric is set only when its count is positive, so zero or negative counts leave
        // that metric absent from the trace.
        if (tot > 0) {
            trace.putMetric("_fr_tot", tot);
        }
        int slo = frameCounts.slowFrames;
        if (slo > 0) {
            trace.putMetric("_fr_slo", slo);
        }
        int fzn = frameCounts.frozenFrames;
        if (fzn > 0) {
            trace.putMetric("_fr_fzn", fzn);
        }

        // The log line prints all three counts, including any skipped above, next to trace.w.
        String logTrace = new StringBuilder()
            .append("Screen trace: ")
            .append(trace.w)
            .append(" _fr_tot:")
            .append(frameCounts.totalFrames)
            .append(" _fr_slo:")
            .append(slo)
            .append(" _fr_fzn:")
            .append(fzn)
            .toString();
        logger.debug(logTrace);
    }
}
