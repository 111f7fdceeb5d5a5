package ocrcodes;

/** The bundled resources of the OCR pages, found as {@link audiocodes.AudioCodeResolver} finds sounds. */
public class OcrCodeResolver extends audiocodes.AudioCodeResolver {
}
