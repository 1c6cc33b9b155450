/*
 * Draws a row of page dots into a bitmap, shows it in an image view inside a designer-created
 * panel, and draws the selected page's dot in the full color and the others faded. _initialize
 * stores the event name and target and runs _class_globals, which sets the defaults;
 * _designercreateview then reads the Color and Page Count properties and adds the image view.
 * _base_resize sets up the bitmap and brushes and calls _redraw, which the page count and
 * selection setters also call after storing their value. _redraw draws with the bitmap creator and
 * brushes that _base_resize prepared.
 */
package com.obtafen.internet.speed.test;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpageindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: the first instance to initialize loads the table from the class,
     * and each later BA receives the same map.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Each instance builds its BA only once; a repeated call skips straight to rerunning the
        // globals.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.obtafen.internet.speed.test.b4xpageindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection, otherwise through the BA event;
        // either way every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xpageindicator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			// Only records the sender; every sub name is reported as not found here.
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
			}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _eventtarget = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Full ARGB color of the selected dot, taken from the designer's Color property.
 */
public int _color = 0;
public b4a.example.bitmapcreator _bitmapcreator = null;
public int _selectedpage = 0;
public int _pagecount = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview = null;
public b4a.example.bcpath._bcbrush _backgroundbrush = null;
public b4a.example.bcpath._bcbrush _selectedbrush = null;
public b4a.example.bcpath._bcbrush _unselectedbrush = null;
public int _dotradius = 0;
public int _dotspacing = 0;
public com.obtafen.internet.speed.test.main _main = null;
public com.obtafen.internet.speed.test.detecter _detecter = null;
public com.obtafen.internet.speed.test.firebasemessaging _firebasemessaging = null;
public com.obtafen.internet.speed.test.starter _starter = null;
public com.obtafen.internet.speed.test.downloadservice _downloadservice = null;
public com.obtafen.internet.speed.test.httputils2service _httputils2service = null;

public String  _base_resize(double _width,double _height) throws Exception{
// the bitmap and the brushes are rebuilt only when the width changes
if (!_bitmapcreator.IsInitialized() || _bitmapcreator._mwidth!=_width) {
_bitmapcreator._initialize(ba,(int) (_width),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_backgroundbrush = _bitmapcreator._createbrushfromcolor(_xui.Color_Transparent);
_selectedbrush = _bitmapcreator._createbrushfromcolor(_color);
// unselected dots use the same color with a reduced alpha
_unselectedbrush = _bitmapcreator._createbrushfromcolor(__c.Bit.Or(0x55000000,__c.Bit.And(0xffffff,_color)));
}
// The image view gets the full width but the bitmap's fixed 20 dip height, placed at the panel's
// top-left corner.
_imageview.SetLayoutAnimated(0,0,0,(int) (_width),_bitmapcreator._mheight);
_redraw();
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_eventtarget = new Object();
_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_color = 0;
_bitmapcreator = new b4a.example.bitmapcreator();
_selectedpage = 0;
_pagecount = 0;
_imageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_backgroundbrush = new b4a.example.bcpath._bcbrush();
_selectedbrush = new b4a.example.bcpath._bcbrush();
_unselectedbrush = new b4a.example.bcpath._bcbrush();
// Radius and spacing are given in dip and converted to pixels for the current screen density.
_dotradius = __c.DipToCurrent(5);
_dotspacing = __c.DipToCurrent(15);
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_panel = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_panel.BringToFront();
_color = _xui.PaintOrColorToColor(_props.Get("Color"));
// Clamped to at least 1, so a designer value of 0 still shows one dot.
_pagecount = (int) (__c.Max(1,BA.ObjectToNumber(_props.Get("Page Count"))));
anywheresoftware.b4a.objects.ImageViewWrapper _iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_imageview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _iv.getObject());
// Added with zero size; _base_resize later gives it its real bounds.
_panel.AddView(_imageview.getObject(),0,0,0,0);
// When the panel has no width yet, building the bitmap and drawing are left to a later
// _base_resize call.
if (_panel.getWidth()>0) { 
_base_resize(_panel.getWidth(),_panel.getHeight());};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _tag,String _event) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_eventtarget = _tag;
return "";
}
public int  _getpagecount() throws Exception{
return _pagecount;
}
public int  _getselectedpage() throws Exception{
return _selectedpage;
}
public String  _redraw() throws Exception{
int _totalwidth = 0;
int _left = 0;
int _i = 0;
b4a.example.bcpath._bcbrush _brush = null;
// Fills the whole bitmap with the transparent brush so that dots from an earlier state are erased.
_bitmapcreator._drawrect2(_bitmapcreator._targetrect,_backgroundbrush,__c.True,0);
// With 5 pages and 30 px spacing the span is 120 px; in a 300 px bitmap _left is 150 - 60 = 90, so
// the dot centers fall at 90, 120, 150, 180 and 210.
_totalwidth = (_pagecount-1)*_dotspacing;
// the row of dots is centered horizontally
_left = (int) (_bitmapcreator._mwidth/(double)2-_totalwidth/(double)2);
final int _limit = _pagecount-1;
// A page count of 0 or less draws no dots, and a selected page outside 0 to count-1 leaves every
// dot unselected.
for (_i = 0; _i <= _limit; _i++) {
_brush = (_selectedpage==_i) ? _selectedbrush : _unselectedbrush;
_bitmapcreator._drawcircle2(_left+_i*_dotspacing,(float) (_bitmapcreator._mheight/(double)2),_dotradius,_brush,__c.True,0);
}
// The new drawing appears in the image view only after this step.
_bitmapcreator._setbitmaptoimageview(_bitmapcreator._getbitmap(),_imageview);
return "";
}
public String  _setpagecount(int _count) throws Exception{
// The value is not range-checked; it is used as given on the redraw that follows.
_pagecount = _count;
_redraw();
return "";
}
public String  _setselectedpage(int _page) throws Exception{
_selectedpage = _page;
_redraw();
return "";
}
}
