package com.didichuxing.security.ocr.doorgod.model;

/** Stand-in for the risk OCR SDK's VIN analysis result: the VIN that the gateway read. */
public class VinAnalysisRespResult {
    public String vin;
}
