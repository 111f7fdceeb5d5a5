package com.didi.vdr.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VDR engine's entity: a location of the VDR engine. pos is lon, lat, altitude; a
 * (attitude) and phoa (phone attitude) are yaw, pitch, roll; s is the speed; the short names are the
 * engine's states and confidences.
 */
public class DidiVDRLocation {
    public long ts;
    public long ts_elapsed_realtime;
    public float v;
    public float[] a = new float[3];
    public float[] ac = new float[3];
    public int[] as = new int[3];
    public float[] phoa = new float[3];
    public float[] phoac = new float[3];
    public double[] pos = new double[3];
    public int[] poss = new int[2];
    public float[] posa = new float[2];
    public float confidence4Use;
    public float s;
    public int ss;
    public float sc;
    public int cs;
    public float csc;
    public int ps;
    public float psc;
    public long tg;
    public int src;
    public float vdr_bearing;
    public float vdr_bearing_confidence;
    public int staticStatus;
    public float vdr_angle_diff;
    public int vdr_recall_state;
    public int slopeStatus;
    public float slopeStatusConfidence;
    public float relativeAltitude;
    public float ekfGpsAccuracy;
    public DidiVDRLocation extraVdrPos;

    /** ts, lon, lat, altitude, horizontal accuracy, speed, bearing, bearing confidence, VDR status, slope status. */
    public String getCSV() {
        return ts + "," + pos[0] + "," + pos[1] + "," + pos[2] + "," + posa[0] + "," + s + "," + vdr_bearing + ","
                + vdr_bearing_confidence + "," + src + "," + slopeStatus;
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("ts", ts);
            json.put("v", (double) v);
            json.put("pos", new JSONArray(pos));
            json.put("posa", new JSONArray(posa));
            json.put("a", new JSONArray(a));
            json.put("s", (double) s);
            json.put("src", src);
            json.put("cs", cs);
            json.put("ps", ps);
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
