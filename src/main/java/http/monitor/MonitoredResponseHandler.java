/*
 * Wraps an Apache HttpClient ResponseHandler so that, before the delegate sees a response, the
 * time to response, status code and the content length and type are written to an
 * HttpMetricBuilder. The length and type are recorded only when ResponseHeaders returns a non-null
 * value.
 */
package http.monitor;

import java.io.IOException;

import metrics.HttpMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import app.view.Timestamp;

public final class MonitoredResponseHandler implements ResponseHandler {

  public final ResponseHandler delegate;
  public final Timestamp timer;
  public final HttpMetricBuilder metric;

  public MonitoredResponseHandler(ResponseHandler delegate, Timestamp timer, HttpMetricBuilder metric) {
    this.delegate = delegate;
    this.timer = timer;
    this.metric = metric;
  }

  @Override
  public Object handleResponse(final HttpResponse response) throws IOException {
    long timeMicros = timer.getDurationMicros();
    metric.setTimeToResponseMicros(timeMicros);
    metric.setResponseCode(
        response.getStatusLine().getStatusCode());

    Long contentLength = ResponseHeaders.getContentLength(response);
    if (contentLength != null) {
      metric.setContentLength(contentLength);
    }

    String contentType = ResponseHeaders.getContentType(response);
    if (contentType != null) {
      metric.setContentType(contentType);
    }

    // Completed before delegating, so the metric is already finished if the delegate throws.
    metric.complete();
    return delegate.handleResponse(response);
  }
}
