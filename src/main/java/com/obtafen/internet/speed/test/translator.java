package com.obtafen.internet.speed.test;

import anywheresoftware.b4a.BA;

public class translator {
public String _language = "";
public String  _initialize(BA _ba) throws Exception{
// This is the default locale's language code when _initialize runs, e.g. "en". A later change of
// locale is not seen.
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
