/*
 * Posts high-priority chat notifications for one-to-one and group messages, and each notification
 * opens QDMainActivity when tapped. Creating an instance registers the two channels on Android O
 * and later and, on every version, stores the system NotificationManager in a static field. The
 * static send and cancel methods read that field, so an instance has to be constructed before any
 * of them runs. Person notifications use QDUtils.toHash of the sender account as their id and
 * group ones use the hash of the group id. Posting again with the same id replaces the
 * notification already shown for that sender or group.
 */
package com.qd.teamwork.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eldanix.base.bean.QDMessage;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.utils.QDUtils;

import java.util.Arrays;

public class NotificationHelper extends ContextWrapper {

    /**
     * Channel used for one-to-one messages on O and later; the group channel below keeps group
     * alerts separately configurable by the user.
     */
    public final static String CHANNEL_ID = "chat";

    private final static String GROUP_CHANNEL_ID = "groupChat";

    private final static String CHANNEL_NAME = "消息通知";

    private final static String GROUP_CHANNEL_NAME = "群消息通知";

    /**
     * Static, so it is shared by all instances and the static methods; it stays null until
     * getNotificationManager has run once.
     */
    private static NotificationManager mNotificationManager;

    public NotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26; recreating a channel id that already exists does not
        // reset what the user changed for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannels(Arrays.asList(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH),
                    new NotificationChannel(GROUP_CHANNEL_ID, GROUP_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            ));
        } else {
            // Below O there are no channels, but the manager must still be cached for the static
            // send methods.
            getNotificationManager();
        }
    }

    /**
     * Lazily fetches the system service once and reuses it afterwards.
     */
    private NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    public static void sendPersonNotification(Context context, QDMessage message) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        } else {
            // Before O the builder takes no channel, so a null id is passed.
            builder = new NotificationCompat.Builder(context, (String) null);
        }
        builder.setContentTitle(message.getSenderName());
        builder.setContentText(message.getSubject());
        //设置通知被点击后自动消失
        builder.setAutoCancel(true);
        //设置通知优先级为高
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Intent intent = new Intent(context, QDMainActivity.class);
        // Both send methods build the same Intent with request code 1 and flags 0, so they resolve
        // to the same PendingIntent rather than one per message.
        PendingIntent pi = PendingIntent.getActivity(context, 1, intent, 0);
        builder.setContentIntent(pi);
        // The tap intent is also set as full-screen intent with high priority, which lets the
        // system show it as a heads-up or start the activity directly.
        builder.setFullScreenIntent(pi, true);
        // Sound, vibration and lights defaults apply before O; from O on the channel settings
        // govern them.
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        mNotificationManager.notify(QDUtils.toHash(message.getSenderAccount()), notification);
    }

    public static void sendGroupNotification(Context context, QDMessage message) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, GROUP_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context, (String) null);
        }
        // Title joins group and sender, e.g. group "Dev" and sender "Ann" give "群:Dev-Ann".
        builder.setContentTitle("群:" + message.getGroupName() + "-" + message.getSenderName());
        builder.setContentText(message.getSubject());
        //设置通知被点击后自动消失
        builder.setAutoCancel(true);
        //设置通知优先级为高
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Intent intent = new Intent(context, QDMainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, 1, intent, 0);
        builder.setContentIntent(pi);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setFullScreenIntent(pi, true);
        Notification notification = builder.build();
        // Keyed by group id, so messages from different senders in one group share one
        // notification slot.
        mNotificationManager.notify(QDUtils.toHash(message.getGroupId()), notification);
    }

    /**
     * Removes every notification this app has posted, person and group alike.
     */
    public static void cancelNotification() {
        mNotificationManager.cancelAll();
    }
}
