package q6;

/**
 * The parameters that a map settings load, save or clear is made for.
 */
public class SettingParams {
}
