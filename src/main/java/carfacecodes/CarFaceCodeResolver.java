package carfacecodes;

/** The bundled resources of the car-face pages, found as {@link audiocodes.AudioCodeResolver} finds sounds. */
public class CarFaceCodeResolver extends audiocodes.AudioCodeResolver {
}
