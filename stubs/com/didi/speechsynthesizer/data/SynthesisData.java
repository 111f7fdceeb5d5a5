package com.didi.speechsynthesizer.data;

/** Stand-in for the maker's speech SDK: the data of a synthesis. */
public class SynthesisData {
}
