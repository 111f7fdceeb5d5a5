package com.didichuxing.security.ocr.doorgod.model;

/** Stand-in for the risk OCR SDK's rule check result: whether the collected data passed the rules. */
public class X1RuleCheckRespResult {
    public boolean pass;
}
