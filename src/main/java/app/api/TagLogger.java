/*
 * Wraps one shared static logger so that debug, info, warn and error messages can carry an
 * optional prefix tag. withPrefix sets the prefix and createDefault leaves it null. Each level
 * method checks the prefix the same way before forwarding the message.
 */
package app.api;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public class TagLogger{

    public static final String TAG = "NLogger";
    public static Logger logger = LoggerFactory.getLogger("NLogger");
    public String prefix;
    public static TagLogger withPrefix(String key){
        TagLogger l = new TagLogger();
        l.prefix = key;
        return l;
    }



    public static TagLogger createDefault(){
        TagLogger l = new TagLogger();
        return l;
    }


    /**
     * A null or empty prefix passes the text through unchanged; otherwise withPrefix("NLogger")
     * turns warn("x") into "===NLogger=== x".
     */
    public void debug(String t){
        if (TextUtils.isEmpty(prefix)){
            logger.debug(t);
        }else {
            logger.debug("===" + prefix + "===" + " " + t);
        }
    }
    public void info(String t){
        if (TextUtils.isEmpty(prefix)){
            logger.info(t);
        }else {
            logger.info("===" + prefix + "===" + " " + t);
        }
    }
    public void warn(String t){
        if (TextUtils.isEmpty(prefix)){
            logger.warn(t);
        }else {
            logger.warn("===" + prefix + "===" + " " + t);
        }
    }
    public void error(String t){
        if (TextUtils.isEmpty(prefix)){
            logger.error(t);
        }else {
            logger.error("===" + prefix + "===" + " " + t);
        }
    }


}
