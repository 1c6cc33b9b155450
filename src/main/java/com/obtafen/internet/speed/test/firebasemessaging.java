/*
 * A module with no state; its process-globals hook only returns an empty string.
 */
package com.obtafen.internet.speed.test;

public class firebasemessaging {
public static String  _process_globals() throws Exception{
return "";
}
}
