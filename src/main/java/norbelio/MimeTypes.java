/*
 * String constants for MIME types: five category prefixes, followed by full type values grouped by
 * category. Every full value begins with its group's prefix, so a startsWith test against the
 * prefixes puts each constant into exactly one group. Values are all lowercase and carry no
 * parameters such as a charset.
 */
package norbelio;

/**
 * MIME type constants.
 */
public final class MimeTypes {

	/**
	 * The trailing slash makes startsWith match only the top-level type.
	 * "text/plain".startsWith(MIME_TEXT_PREFIX) is true, while "textual/x" fails, though it would
	 * match a plain "text". MIME types compare case-insensitively, so lowercase incoming values
	 * before this test.
	 */
	public static final String MIME_TEXT_PREFIX = "text/";
	public static final String MIME_AUDIO_PREFIX = "audio/";
	public static final String MIME_IMAGE_PREFIX = "image/";
	/**
	 * XML and JavaScript types fall under this prefix. A text check built only on MIME_TEXT_PREFIX
	 * therefore misses MIME_APPLICATION_XML and MIME_APPLICATION_X_JAVASCRIPT.
	 */
	public static final String MIME_APPLICATION_PREFIX = "application/";
	/**
	 * No prefix is declared for multipart, font or model types, so those match none of the
	 * category checks built on these five.
	 */
	public static final String MIME_VIDEO_PREFIX = "video/";

	// application
	public static final String MIME_APPLICATION_OCTET_STREAM = "application/octet-stream";
	/**
	 * Many entries in this group are vendor (vnd.) or x- names, not standard subtypes. An equality
	 * check succeeds only when the received value spells them exactly the same way.
	 */
	public static final String MIME_APPLICATION_MSWORD = "application/msword";
	public static final String MIME_APPLICATION_VND_MS_EXCEL = "application/vnd.ms-excel";
	/**
	 * An equality test against a received Content-Type such as "application/pdf; name=a.pdf" fails
	 * because of the parameter. Cut at the first ';' and trim before comparing.
	 */
	public static final String MIME_APPLICATION_PDF = "application/pdf";
	public static final String MIME_APPLICATION_ENVOY = "application/envoy";
	public static final String MIME_APPLICATION_FRACTALS = "application/fractals";
	public static final String MIME_APPLICATION_FUTURESPLASH = "application/futuresplash";
	public static final String MIME_APPLICATION_MAC_BINHEX40 = "application/mac-binhex40";
	public static final String MIME_APPLICATION_HTA = "application/hta";
	public static final String MIME_APPLICATION_X_STUFFIT = "application/x-stuffit";
	public static final String MIME_APPLICATION_X_MSACCESS = "application/x-msaccess";
	public static final String MIME_APPLICATION_X_MSPUBLISHER = "application/x-mspublisher";
	public static final String MIME_APPLICATION_X_MSSCHEDULE = "application/x-msschedule";
	public static final String MIME_APPLICATION_X_MSTERMINAL = "application/x-msterminal";
	public static final String MIME_APPLICATION_X_MSWRITE = "application/x-mswrite";
	public static final String MIME_APPLICATION_X_DVI = "application/x-dvi";
	public static final String MIME_APPLICATION_ODA = "application/oda";
	/**
	 * This is the same XML media as MIME_TEXT_XML under another top-level type, so code that
	 * accepts XML has to test for both values.
	 */
	public static final String MIME_APPLICATION_XML = "application/xml";
	public static final String MIME_APPLICATION_X_CPIO = "application/x-cpio";
	public static final String MIME_APPLICATION_X_CSH = "application/x-csh";
	public static final String MIME_APPLICATION_X_DIRECTOR = "application/x-director";
	public static final String MIME_APPLICATION_X_HDF = "application/x-hdf";
	public static final String MIME_APPLICATION_X_SH = "application/x-sh";
	public static final String MIME_APPLICATION_X_SHAR = "application/x-shar";
	public static final String MIME_APPLICATION_X_VND_MS_PROJECT = "application/vnd.ms-project";
	public static final String MIME_APPLICATION_X_WAIS_SOURCE = "application/x-wais-source";
	public static final String MIME_APPLICATION_X_TAR = "application/x-tar";
	public static final String MIME_APPLICATION_X_TCL = "application/x-tcl";
	public static final String MIME_APPLICATION_X_MSCARDFILE = "application/x-mscardfile";
	public static final String MIME_APPLICATION_X_PKCS12 = "application/x-pkcs12";
	public static final String MIME_APPLICATION_X_PKCS7_MIME = "application/x-pkcs7-mime";
	public static final String MIME_APPLICATION_X_PKCS7_SIGNATURE = "application/x-pkcs7-signature";
	public static final String MIME_APPLICATION_YND_MS_PKIPKO = "application/ynd.ms-pkipko";
	public static final String MIME_APPLICATION_X_TEX = "application/x-tex";
	public static final String MIME_APPLICATION_X_TEXINFO = "application/x-texinfo";
	public static final String MIME_APPLICATION_X_TROFF = "application/x-troff";
	public static final String MIME_APPLICATION_X_TROFF_MAN = "application/x-troff-man";
	public static final String MIME_APPLICATION_X_TROFF_ME = "application/x-troff-me";
	public static final String MIME_APPLICATION_X_TROFF_MS = "application/x-troff-ms";
	public static final String MIME_APPLICATION_X_USTAR = "application/x-ustar";
	/**
	 * Archive and compressed formats (this one, X_COMPRESSED, X_TAR, X_GTAR, ZIP) share no prefix
	 * that sets them apart from other application types, so an archive check must list each
	 * constant.
	 */
	public static final String MIME_APPLICATION_X_GZIP = "application/x-gzip";
	public static final String MIME_APPLICATION_X_LATEX = "application/x-latex";
	public static final String MIME_APPLICATION_X_BCPIO = "application/x-bcpio";
	public static final String MIME_APPLICATION_X_SV4CPIO = "application/x-sv4cpio";
	public static final String MIME_APPLICATION_X_SV4CRC = "application/x-sv4crc";
	public static final String MIME_APPLICATION_X_SHOCKWAVE_FLASH = "application/x-shockwave-flash";
	public static final String MIME_APPLICATION_X_GTAR = "application/x-gtar";
	public static final String MIME_APPLICATION_X_MSMEDIAVIEW = "application/x-msmediaview";
	public static final String MIME_APPLICATION_X_MSMETAFILE = "application/x-msmetafile";
	public static final String MIME_APPLICATION_X_MSMONEY = "application/x-msmoney";
	public static final String MIME_APPLICATION_X_MSCLIP = "application/x-msclip";
	public static final String MIME_APPLICATION_X_MSDOWNLOAD = "application/x-msdownload";
	public static final String MIME_APPLICATION_RTF = "application/rtf";
	public static final String MIME_APPLICATION_X_CDF = "application/x-cdf";
	public static final String MIME_APPLICATION_INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
	public static final String MIME_APPLICATION_X_JAVASCRIPT = "application/x-javascript";
	public static final String MIME_APPLICATION_X_INTERNET_SIGNUP = "application/x-internet-signup";
	public static final String MIME_APPLICATION_X_COMPRESS = "application/x-compress";
	public static final String MIME_APPLICATION_X_COMPRESSED = "application/x-compressed";
	public static final String MIME_APPLICATION_X_IPHONE = "application/x-iphone";
	public static final String MIME_APPLICATION_POSTSCRIPT = "application/postscript";
	public static final String MIME_APPLICATION_OLESCRIPT = "application/olescript";
	public static final String MIME_APPLICATION_WINHLP = "application/winhlp";
	public static final String MIME_APPLICATION_PKIX_CRL = "application/pkix-crl";
	public static final String MIME_APPLICATION_SET_PAYMENT_INITIATION = "application/set-payment-initiation";
	public static final String MIME_APPLICATION_SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
	public static final String MIME_APPLICATION_VND_MS_PKISECCAT = "application/vnd.ms-pkiseccat";
	public static final String MIME_APPLICATION_VND_MS_PKISTL = "application/vnd.ms-pkistl";
	public static final String MIME_APPLICATION_VND_MS_PKICERTSTORE = "application/vnd.ms-pkicertstore";
	public static final String MIME_APPLICATION_VND_MS_WORKS = "application/vnd.ms-works";
	public static final String MIME_APPLICATION_X_X509_CA_CERT = "application/x-x509-ca-cert";
	public static final String MIME_APPLICATION_VND_MS_POWERPOINT = "application/vnd.ms-powerpoint";
	public static final String MIME_APPLICATION_VND_MS_OUTLOOK = "application/vnd.ms-outlook";
	public static final String MIME_APPLICATION_X_PERFMON = "application/x-perfmon";
	public static final String MIME_APPLICATION_PICS_RULES = "application/pics-rules";
	public static final String MIME_APPLICATION_PKCS10 = "application/pkcs10";
	public static final String MIME_APPLICATION_X_NETCDF = "application/x-netcdf";
	public static final String MIME_APPLICATION_X_PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
	public static final String MIME_APPLICATION_X_PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
	public static final String MIME_APPLICATION_ZIP = "application/zip";
	
	// audio
	public static final String MIME_AUDIO_X_AIFF = "audio/x-aiff";
	/**
	 * The x- values are unregistered subtype names. A received type that names the same format
	 * another way, for example without the x-, will not equal these constants, though it still
	 * passes a MIME_AUDIO_PREFIX test.
	 */
	public static final String MIME_AUDIO_BASIC = "audio/basic";
	public static final String MIME_AUDIO_MID = "audio/mid";
	public static final String MIME_AUDIO_MPEG = "audio/mpeg";
	public static final String MIME_AUDIO_X_MPEGURL = "audio/x-mpegurl";
	public static final String MIME_AUDIO_X_PN_REALAUDIO = "audio/x-pn-realaudio";
	public static final String MIME_AUDIO_X_WAV = "audio/x-wav";

	// image
	public static final String MIME_IMAGE_BMP = "image/bmp";
	public static final String MIME_IMAGE_COD = "image/cod";
	public static final String MIME_IMAGE_GIF = "image/gif";
	public static final String MIME_IMAGE_IEF = "image/ief";
	public static final String MIME_IMAGE_JPEG = "image/jpeg";
	public static final String MIME_IMAGE_PIPEG = "image/pipeg";
	/**
	 * The +xml suffix marks an XML-based format. Comparing against MIME_APPLICATION_XML or
	 * MIME_TEXT_XML does not recognise it, while a MIME_IMAGE_PREFIX test does.
	 */
	public static final String MIME_IMAGE_SVG_XML = "image/svg+xml";
	public static final String MIME_IMAGE_TIFF = "image/tiff";
	public static final String MIME_IMAGE_X_CMU_RASTER = "image/x-cmu-raster";
	public static final String MIME_IMAGE_X_CMX = "image/x-cmx";
	public static final String MIME_IMAGE_X_ICON = "image/x-icon";
	public static final String MIME_IMAGE_X_PORTABLE_ANYMAP = "image/x-portable-anymap";
	public static final String MIME_IMAGE_X_PORTABLE_BITMAP = "image/x-portable-bitmap";
	public static final String MIME_IMAGE_X_PORTABLE_GRAYMAP = "image/x-portable-graymap";
	public static final String MIME_IMAGE_X_PORTABLE_PIXMAP = "image/x-portable-pixmap";
	public static final String MIME_IMAGE_X_RGB = "image/x-rgb";
	public static final String MIME_IMAGE_X_XBITMAP = "image/x-xbitmap";
	public static final String MIME_IMAGE_X_XPIXMAP = "image/x-xpixmap";
	public static final String MIME_IMAGE_X_XWINDOWDUMP = "image/x-xwindowdump";

	// text
	public static final String MIME_TEXT_CSS = "text/css";
	public static final String MIME_TEXT_CSV = "text/csv";
	public static final String MIME_TEXT_H323 = "text/h323";
	public static final String MIME_TEXT_HTML = "text/html";
	public static final String MIME_TEXT_IULS = "text/iuls";
	public static final String MIME_TEXT_PLAIN = "text/plain";
	public static final String MIME_TEXT_RICHTEXT = "text/richtext";
	public static final String MIME_TEXT_SCRIPTLET = "text/scriptlet";
	public static final String MIME_TEXT_TAB_SEPARATED_VALUES = "text/tab-separated-values";
	public static final String MIME_TEXT_WEBVIEWHTML = "text/webviewhtml";
	public static final String MIME_TEXT_X_COMPONENT = "text/x-component";
	public static final String MIME_TEXT_X_SETEXT = "text/x-setext";
	public static final String MIME_TEXT_X_VCARD = "text/x-vcard";
	public static final String MIME_TEXT_XML = "text/xml";

	// video
	public static final String MIME_VIDEO_AVI = "video/avi";
	/**
	 * Only a few video types are listed here. Any other video value matches no constant and can be
	 * classified only through MIME_VIDEO_PREFIX.
	 */
	public static final String MIME_VIDEO_MPEG = "video/mpeg";
	public static final String MIME_VIDEO_QUICKTIME = "video/quicktime";
	public static final String MIME_VIDEO_X_LA_ASF = "video/x-la-asf";
	public static final String MIME_VIDEO_X_MS_ASF = "video/x-ms-asf";
	public static final String MIME_VIDEO_X_SGI_MOVIE = "video/x-sgi-movie";
}
