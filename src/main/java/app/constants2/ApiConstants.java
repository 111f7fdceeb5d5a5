/*
 * Gathers the string keys, integer result codes and version strings used elsewhere as constants;
 * no logic runs here. Because each value is a compile-time constant, javac copies it into every
 * class that uses it. Changing one therefore needs those classes recompiled before the new value
 * takes effect.
 */
package app.constants2;

public class ApiConstants {

  /**
   * Each segment has two zero-padded digits, so String.compareTo orders these the same as their
   * numbers. For example, "01.00.58" sorts before "01.00.59". A segment without padding, such as
   * "01.00.9", would sort after "01.00.58".
   */
  public static final String VERSION_01_00_58 = "01.00.58";
  public static final String VERSION_01_00_59 = "01.00.59";
  public static final String VERSION_01_00_70 = "01.00.70";
  public static final String VERSION_01_00_74 = "01.00.74";
  public static final String VERSION_01_00_77 = "01.00.77";
  public static final String VERSION_01_00_78 = "01.00.78";

  /**
   * Keys are matched character for character, so editing a value's spelling changes which entry
   * the key names, not just the constant.
   */
  public static final String RESULT_KEY                                      = "result";
  public static final String ERROR_CODE_KEY                                  = "errorCode";
  public static final String ERROR_DESC_KEY                                  = "errorDesc";
  public static final String PACKAGE_NAME_KEY                                = "packageName";
  public static final String SRC_PACKAGE_NAME_KEY                            = "srcPackageName";
  public static final String HOST_PACKAGE_NAME_KEY                           = "hostPackageName";
  public static final String JAR_VERSION_CODE_KEY                            = "jarVersionCode";
  public static final String IS_CREATE_SSD_KEY                               = "isCreateSSD";
  public static final String MAX_CARD_NUM_REACHED_KEY                        = "maxCardNumReached";
  public static final String RESULT_CODE_KEY                                 = "resultCode";
  public static final String INTERFACE_ID_KEY                                = "interfaceId";
  /**
   * Holds the same string as INTERFACE_ID_KEY, so both constants read and write the same entry.
   */
  public static final String INTERFACE_ID_ALT_KEY                            = "interfaceId";
  public static final String SE_MANUFACTURER_KEY                             = "seManufacturer";
  public static final String NFC_ENABLE_KEY                                  = "nfcEnable";
  /**
   * The constant names and their string values differ in wording, so search by the string when
   * tracing where one of these entries is set or read.
   */
  public static final String VENDOR_PAY_NAME_KEY                             = "galmeZaName";
  public static final String VENDOR_PAY_ALIAS_TYPE_KEY                       = "galmeZaAliasType";
  public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY               = "galmeZaStatusFromVendor";
  public static final String CARD_NUMBER_FROM_VENDOR_KEY                     = "cardNumberFromVendor";


  /**
   * CODE_0_A and CODE_0_B are both 0, so a switch cannot use both as separate case labels; the
   * compiler rejects duplicate labels.
   */
  public static final int CODE_0_A  = 0;
  public static final int CODE_0_B  = 0;
  public static final int CODE_1    = 1;
  public static final int CODE_2    = 2;
  public static final int CODE_3    = 3;
  public static final int CODE_4    = 4;

  public static final int CODE_79   = 79;
  public static final int CODE_4001 = 4001;

  /**
   * CODE_MINUS_1_A and CODE_MINUS_1_B are both -1, with the same switch limitation as the zero
   * pair.
   */
  public static final int CODE_MINUS_1_A         = -1;
  public static final int CODE_MINUS_1_B         = -1;
  public static final int CODE_MINUS_2           = -2;
  public static final int CODE_MINUS_3           = -3;
  public static final int CODE_MINUS_4           = -4;
  public static final int CODE_MINUS_5           = -5;
  public static final int CODE_MINUS_6           = -6;
  public static final int CODE_MINUS_7           = -7;
  public static final int CODE_MINUS_8           = -8;
  public static final int CODE_MINUS_9           = -9;
  public static final int CODE_MINUS_10          = -10;
  public static final int CODE_MINUS_11          = -11;
  public static final int CODE_MINUS_12          = -12;
  public static final int CODE_MINUS_13          = -13;
  public static final int CODE_MINUS_14          = -14;
  public static final int CODE_MINUS_15          = -15;

  /**
   * A second group in the same "01.00.xx" series, not declared in numeric order; 01.00.55 is
   * declared at the end of the class.
   */
  public static final String VERSION_01_00_11     = "01.00.11";
  public static final String VERSION_01_00_12     = "01.00.12";
  public static final String VERSION_01_00_16     = "01.00.16";
  public static final String VERSION_01_00_17     = "01.00.17";
  public static final String VERSION_01_00_18     = "01.00.18";
  public static final String VERSION_01_00_54     = "01.00.54";
  public static final String VERSION_01_00_56     = "01.00.56";
  public static final String VERSION_01_00_53     = "01.00.53";
  public static final String VERSION_01_00_57     = "01.00.57";

  /**
   * This key's string differs from VENDOR_PAY_STATUS_FROM_VENDOR_KEY, so a value stored under one
   * is not found under the other.
   */
  @Deprecated
  public static final String VENDOR_PAY_STATUS_KEY            = "galmeZaStatus";
  @Deprecated
  public static final String CARD_NUMBER_KEY                  = "cardNumber";

  @Deprecated
  public static final String CALLBACK_KEY                     = "callback";

  public static final String VERSION_01_00_55 = "01.00.55";

}
