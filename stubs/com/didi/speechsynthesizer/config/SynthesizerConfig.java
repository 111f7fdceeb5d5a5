package com.didi.speechsynthesizer.config;

/** Stand-in for the maker's speech SDK: the settings an embedded synthesizer is made with. */
public class SynthesizerConfig {
}
