package com.obtafen.internet.speed.test;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class translator extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.obtafen.internet.speed.test.translator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _language = "";
public String  _class_globals() throws Exception{
_language = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_language = java.util.Locale.getDefault().getLanguage();
return "";
}
public String  _getlanguage() throws Exception{
return _language;
}
// The app ships its texts in English only, so every language gets the English text.
public String  _translate(String _text) throws Exception{
return _text;
}
}
