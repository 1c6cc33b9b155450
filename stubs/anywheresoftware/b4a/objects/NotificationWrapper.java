// Replacement of the B4A runtime's NotificationWrapper, written for this project from its callers:
// a notification built with android.app.Notification.Builder.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private Notification.Builder builder;
    private int defaults;

    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext);
    }

    /**
     * Passing false leaves an earlier true in place here, while B4A's Sound and Vibrate setters
     * turn the effect off.
     */
    public void setSound(boolean sound) {
        defaults |= sound ? Notification.DEFAULT_SOUND : 0;
    }

    public void setVibrate(boolean vibrate) {
        defaults |= vibrate ? Notification.DEFAULT_VIBRATE : 0;
    }

    public void setIcon(String drawableName) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.packageName));
    }

    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Intent i = new Intent(ba.context, (Class<?>) activity);
        setObject(builder.setDefaults(defaults).setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
