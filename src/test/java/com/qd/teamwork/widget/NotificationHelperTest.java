/*
 * Posts a person notification and a group notification for one message, reads both back from the
 * NotificationManager's shadow, and cancels them. The helper is constructed with the application
 * before its static send and cancel methods are used.
 */
package com.qd.teamwork.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.eldanix.base.bean.QDMessage;
import com.qd.teamwork.activity.QDMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat notifications: one per sender or group, opening the chat module's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aMessageNotificationOpensTheChatModule() {
        Context app = RuntimeEnvironment.getApplication();
        new NotificationHelper(app);
        QDMessage message = new QDMessage();
        message.setSenderAccount("u2");
        message.setSenderName("李四");
        message.setSubject("明天开会");
        NotificationHelper.sendPersonNotification(app, message);
        // The same message is reused with group fields added, so the group notification keeps the
        // sender and subject set above.
        message.setGroupId("g1");
        message.setGroupName("全体工作群");
        NotificationHelper.sendGroupNotification(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two entries show that the person and group notifications do not replace each other.
        assertEquals(2, shadowOf(manager).size());
        Notification person = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("李四", shadowOf(person).getContentTitle().toString());
        assertEquals("明天开会", shadowOf(person).getContentText().toString());
        // The saved intent of the content PendingIntent tells which activity a tap on the
        // notification opens.
        Intent opens = shadowOf(person.contentIntent).getSavedIntent();
        assertEquals(QDMainActivity.class.getName(), opens.getComponent().getClassName());
        // The group title joins a prefix, the group name and the sender name.
        assertEquals("群:全体工作群-李四", shadowOf(shadowOf(manager).getAllNotifications().get(1)).getContentTitle().toString());

        NotificationHelper.cancelNotification();
        // A single cancel call clears both notifications.
        assertEquals(0, shadowOf(manager).size());
    }
}
