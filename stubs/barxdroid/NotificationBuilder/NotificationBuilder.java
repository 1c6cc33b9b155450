// Replacement of the NotificationBuilder library, written for this project from its callers: it
// wraps android.app.Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private int defaults;

    public void Initialize(BA ba) {
        setObject(new Notification.Builder(ba.context));
    }

    public void setDefaultSound(boolean sound) {
        defaults |= sound ? Notification.DEFAULT_SOUND : 0;
    }

    public void setDefaultVibrate(boolean vibrate) {
        defaults |= vibrate ? Notification.DEFAULT_VIBRATE : 0;
    }

    public void setContentTitle(String title) {
        getObject().setContentTitle(title);
    }

    public void setContentText(String text) {
        getObject().setContentText(text);
    }

    /** A tap on the notification opens the activity. */
    public void setActivity(BA ba, Object activity) {
        Intent i = new Intent(ba.context, (Class<?>) activity);
        getObject().setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The small icon is a drawable found by its name. */
    public void setSmallIcon(String drawableName) {
        getObject().setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.packageName));
    }

    public void setLargeIcon(Bitmap icon) {
        getObject().setLargeIcon(icon);
    }

    public Notification GetNotification(BA ba) {
        return getObject().setDefaults(defaults).build();
    }
}
