/*
 * Wraps an HttpURLConnection, forwards its calls, and records request timing and response details
 * into an HttpMetricBuilder. The request start time is taken from the shared Timestamp by the
 * first call that records it, and the time to response initiation by the first response code or
 * message request; -1 marks either as not yet taken. Request and response bodies are returned
 * inside monitored streams that share the same metric and timer, while non-stream content
 * completes the metric at once. An IOException from the connection passes the timer and metric to
 * w91.s and is then rethrown.
 */
package http.monitor;

import com.google.android.gms.internal.ads.w91;
import com.google.protobuf.y_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.LoggerFactory;

import metrics.HttpMetricBuilder;

import proto.HttpMetricProto;

import app.view.Timestamp;

public final class MonitoredHttpUrlConnection {

  public static final LoggerFactory LOGGER = LoggerFactory.getInstance();
  public final HttpMetricBuilder metric;
  public final HttpURLConnection connection;
  public final Timestamp timer;
  /**
   * Set once, in wall-clock microseconds, by recordRequestMethod or connect.
   */
  public long requestStartTime = -1;
  /**
   * Duration from the timer, in microseconds, when the response was first asked for; later calls
   * leave it unchanged.
   */
  public long responseStartTime = -1;

  public MonitoredHttpUrlConnection(HttpURLConnection connection, Timestamp timer, HttpMetricBuilder metric) {
    this.connection = connection;
    this.metric = metric;
    this.timer = timer;
    // The URL is recorded at construction, before any request is made.
    metric.setUrl(connection.getURL().toString());
  }

  /**
   * Records the request start time once, then the request method: the connection's own method if set,
   * otherwise POST when output is enabled and GET when it is not.
   */
  public void recordRequestMethod() {
    if (requestStartTime == -1) {
      timer.updateNow();
      this.requestStartTime = timer.wallTimeMicros;
      metric.setRequestStartTime(this.requestStartTime);
    }
    String method = connection.getRequestMethod();
    if (method != null) {
      metric.setRequestMethod(method);
    } else if (connection.getDoOutput()) {
      metric.setRequestMethod("POST");
    } else {
      metric.setRequestMethod("GET");
    }
  }

  public void connect() throws IOException {
    // Same once-only start stamp as recordRequestMethod, but the request method is not recorded
    // here.
    if (requestStartTime == -1) {
      timer.updateNow();
      requestStartTime = timer.wallTimeMicros;
      metric.setRequestStartTime(requestStartTime);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      w91.s(timer, metric, metric);
      throw e;
    }
  }

  public Object getContent() throws IOException {
    recordRequestMethod();
    // The response code is recorded before the content is read, so it is already set if getContent
    // then fails.
    int respCode = connection.getResponseCode();
    metric.setResponseCode(respCode);

    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      w91.s(timer, metric, metric);
      throw e;
    }

    // For stream content, the metric stays open for MonitoredInputStream to finish; any other
    // content gets its length and time to response here, and the metric is completed.
    if (content instanceof InputStream) {
      metric.setContentType(connection.getContentType());
      content = new MonitoredInputStream((InputStream) content, metric, timer);
    } else {
      metric.setContentType(connection.getContentType());
      metric.setContentLength(connection.getContentLength());
      long timeMicros = timer.getDurationMicros();
      metric.setTimeToResponseMicros(timeMicros);
      metric.complete();
    }
    return content;
  }

  /**
   * Same recording as getContent(), with the accepted classes passed through to the connection.
   */
  public Object getContent(Class[] classes) throws IOException {
    recordRequestMethod();
    int respCode = connection.getResponseCode();
    metric.setResponseCode(respCode);

    Object content;
    try {
      content = connection.getContent(classes);
    } catch (IOException e) {
      w91.s(timer, metric, metric);
      throw e;
    }

    if (content instanceof InputStream) {
      metric.setContentType(connection.getContentType());
      content = new MonitoredInputStream((InputStream) content, metric, timer);
    } else {
      metric.setContentType(connection.getContentType());
      metric.setContentLength(connection.getContentLength());
      long timeMicros = timer.getDurationMicros();
      metric.setTimeToResponseMicros(timeMicros);
      metric.complete();
    }

    return content;
  }

  public InputStream getErrorStream() {
    HttpMetricBuilder metric = this.metric;
    recordRequestMethod();
    try {
      // A failure to read the code is only logged, so the error stream is still returned.
      int code = connection.getResponseCode();
      metric.setResponseCode(code);
    } catch (IOException e) {
      LOGGER.log("IOException thrown trying to obtain the response code");
    }
    InputStream stream = connection.getErrorStream();
    // A null stream is returned as null rather than wrapped.
    if (stream != null) return new MonitoredInputStream(stream, metric, timer);
    else return stream;
  }

  public InputStream getInputStream() throws IOException {
    recordRequestMethod();
    int code = connection.getResponseCode();
    metric.setResponseCode(code);
    // The content type is recorded before the stream is opened, so it is set even if opening
    // fails.
    String contentType = connection.getContentType();
    metric.setContentType(contentType);
    try {
      InputStream is = connection.getInputStream();
      if (is != null) return new MonitoredInputStream(is, metric, timer);
      else return is;
    } catch (IOException ex) {
      w91.s(timer, metric, metric);
      throw ex;
    }
  }

  /**
   * Unlike the read methods, this sets neither the start time nor the method; only the returned
   * stream is monitored.
   */
  public OutputStream getOutputStream() throws IOException {
    Timestamp timer = this.timer;
    HttpMetricBuilder metric = this.metric;

    try {
      OutputStream outputStream = connection.getOutputStream();
      if (outputStream != null) return new MonitoredOutputStream(outputStream, metric, timer);
      else return outputStream;
    } catch (IOException e) {
      w91.s(timer, metric, metric);
      throw e;
    }
  }

  public int getResponseCode() throws IOException {
    int code;
    recordRequestMethod();

    // The guard keeps the first measurement, so a later response code or message call does not
    // move it.
    if (responseStartTime == -1) {
      this.responseStartTime = timer.getDurationMicros();
      y_2 builder = metric.builder;
      builder.j();
      HttpMetricProto.setTimeToResponseInitiated((HttpMetricProto) builder.u, responseStartTime);
    }

    try {
      code = connection.getResponseCode();
      metric.setResponseCode(code);
    } catch (IOException ex) {
      w91.s(timer, metric, metric);
      throw ex;
    }
    return code;
  }

  public String getResponseMessage() throws IOException {
    String val;
    recordRequestMethod();

    if (responseStartTime == -1) {
      this.responseStartTime = timer.getDurationMicros();
      y_2 builder = metric.builder;
      builder.j();
      HttpMetricProto.setTimeToResponseInitiated((HttpMetricProto) builder.u, responseStartTime);
    }
    try {
      val = connection.getResponseMessage();
      // The code is read again after the message so the metric also gets the response code.
      metric.setResponseCode(connection.getResponseCode());
    } catch (IOException ex) {
      w91.s(timer, metric, metric);
      throw ex;
    }
    return val;
  }

  /**
   * Equality, hash and text all come from the wrapped connection.
   */
  @Override
  public boolean equals(Object obj) {
    return connection.equals(obj);
  }

  @Override
  public int hashCode() {
    return connection.hashCode();

  }

  @Override
  public String toString() {
    return connection.toString();
  }


}
