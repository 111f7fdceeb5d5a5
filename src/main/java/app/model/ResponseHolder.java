/*
 * Mutable holder for a status code and a payload, kept as raw text, as a JSONObject, or both; each
 * is set and read independently.
 */
package app.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ResponseHolder {

  /**
   * Stays 100 until setStatus is called.
   */
  public int status = 100;

  public String payload;
  public JSONObject jsonPayload;

  /**
   * 获取payload，没有返回null
   */
  @Nullable
  public String getPayload() {
    return payload;
  }

  /**
   * 状态码
   */
  public int getStatus() {
    return status;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public void setJsonPayload(JSONObject jsonPayload) {
    this.jsonPayload = jsonPayload;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Nullable
  public JSONObject getJsonPayload() {
    return jsonPayload;
  }
}
