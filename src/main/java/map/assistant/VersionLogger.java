/*
 * Writes one fixed version and app-type line under the V_INFO tag through the shared LogWriter.
 */
package map.assistant;

import logging.LogWriter;

public class VersionLogger {

  public static void logVersion() {
    LogWriter.getInstance().log("V_INFO", "v1:0.0.557 build_app_type:driver");
  }

}
