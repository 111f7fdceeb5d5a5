/*
 * Empty class with no fields or methods.
 */
package pelrono;

public class VoiceAssistConfig {
}
