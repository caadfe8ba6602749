/*
 * Static error, debug and warning methods take a tag and text; each body is empty.
 */
package com.telvalor.activity.agora.util;

public class LoggingUtils {
    public static void error(String tag,String content){
    }
    public static void debug(String tag,String content){
    }
    public static void warning(String tag,String content){
    }
}
