/*
 * The three outcomes a capture check can return: no attempt, success or failure.
 */
package it.loris.mobcapture.capture;

public enum CaptureDecision {
    NO_ATTEMPT,
    SUCCESS,
    FAILURE
}
