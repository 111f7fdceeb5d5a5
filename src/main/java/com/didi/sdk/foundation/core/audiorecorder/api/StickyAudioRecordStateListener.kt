/*
 * Declares a listener type that adds no members to AudioRecordStateListener, so implementers
 * supply only its inherited callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface StickyAudioRecordStateListener : AudioRecordStateListener
