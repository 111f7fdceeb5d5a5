/*
 * Tracking calls, each taking an id and a parameter map, for events, errors, pages, timings and
 * custom records, plus a log level setting.
 */
package app.tracker;

import java.util.Map;

public interface TrackerApi {
  void trackEvent(String trackId, Map<String, Object> params);

  void setLogLevel(int level);

  void trackError(String trackId, Map<String, Object> params);

  void trackPage(String trackId, Map<String, Object> params);

  void trackTiming(String trackId, Map<String, Object> params);

  void trackCustom(String trackId, Map<String, Object> params);
}
