/*
 * Drives the task screens under Robolectric against office data served to the app. Tasks are
 * seeded as JSON objects in the "tasks" collection through task(), and checks are made on both the
 * screens and the stored JSON after each tap. Each test opens a screen with start() and lets
 * pending work finish with settle(). Results are read from views or found in a collection with
 * find(). u1 acts as the current user: a task created without choosing anyone goes to u1, and
 * whether u1 is creator or executor decides what the detail screen allows.
 */
package com.qd.teamwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qd.teamwork.activity.QDTaskCreateActivity;
import com.qd.teamwork.activity.QDTaskDetailActivity;
import com.qd.teamwork.activity.QDTaskListTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tasks: creating one from the task list, and the detail's complete, urge and delete against the
 * stand-in; the sub-task tree; the task's group chat; the executors screen's reminder; editing with an
 * attachment; the lists of what I execute and what is copied to me.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends OfficeTestBase {

    @Test
    public void createsATaskFromTheList() throws Exception {
        QDTaskListTestActivity tasks = start(QDTaskListTestActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://task?flag=0")));
        settle();
        tap(tasks.findViewById(R.id.float_button));
        // follow() takes the activity the tap asked to start, so the create screen is the one
        // launched by the floating button.
        QDTaskCreateActivity create = follow(tasks);
        ((EditText) create.findViewById(R.id.et_content)).setText("整理会议纪要");
        // Only the content is filled in and no executor is chosen, so the assertion below checks
        // the default assignment to u1.
        tap(create.findViewById(R.id.tv_title_right));
        settle();

        // find() returns the first entry of the collection that matches, or null, which
        // assertNotNull turns into a failure.
        JsonObject stored = find("tasks", t -> t.get("name").getAsString().equals("整理会议纪要"));
        assertNotNull(stored);
        assertEquals("u1", stored.getAsJsonArray("assign").get(0).getAsJsonObject().get("id").getAsString());
        ListView list = tasks.findViewById(R.id.lv_list);
        // Nothing was seeded in this test, so after the save the new task is the list's only row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("整理会议纪要", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        titleGoesBack(tasks, R.string.task_title);
    }

    /**
     * Seeds a minimal top-level task and returns the object that was added. Later tests change its
     * pid, name, cc or assign after seeding, and read server updates from it. They therefore rely
     * on the collection holding this very object.
     */
    private JsonObject task(String id, String creator, String executor) {
        // Each call fixes the name, status 0, an empty pid and the same end_time that the last
        // test formats through ScheduleTest.shownDay. Only the id, the creator and the one
        // executor, who starts at status 0, come from the arguments.
        JsonObject task = JsonParser.parseString("{\"id\": \"" + id + "\", \"pid\": \"\", \"name\": \"报送材料\", \"status\": 0,"
                + " \"end_time\": 1893456000, \"is_remind\": 0, \"remind_data\": [], \"attachs\": [], \"cc\": [],"
                + " \"creator\": {\"id\": \"" + creator + "\", \"name\": \"\", \"avatar\": \"\"},"
                + " \"assign\": [{\"id\": \"" + executor + "\", \"name\": \"\", \"avatar\": \"\", \"status\": 0}]}").getAsJsonObject();
        office("tasks").add(task);
        return task;
    }

    @Test
    public void theExecutorCompletesAndTheCreatorUrgesAndDeletes() throws Exception {
        // 李四's task for 张三: 张三 completes his part
        JsonObject assigned = task("t1", "u2", "u1");
        // The detail screen loads the task by the taskId extra, so the id must match a seeded
        // task.
        QDTaskDetailActivity detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        settle();
        // Here u1 is the executor, so the complete button acts on u1's own entry in assign.
        tap(detail.findViewById(R.id.iv_complete));
        settle();
        // The status of the first assign entry, u1's, goes from 0 to 1, read back from the seeded
        // object.
        assertEquals(1, assigned.getAsJsonArray("assign").get(0).getAsJsonObject().get("status").getAsInt());
        titleGoesBack(detail, R.string.task_detail);

        // 张三's own task for 李四: urged, then deleted
        task("t2", "u1", "u2");
        detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t2"));
        settle();
        // The title's right button opens a popup menu; getLatestPopupWindow gives its content so
        // the menu item can be tapped.
        tap(detail.findViewById(R.id.tv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_urge));
        settle();
        assertEquals(detail.getString(R.string.urge_task_success), toast());
        // The urge shows up as an inbox entry for the executor u2. Matching on body.toString()
        // searches the serialized JSON for 催办.
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("催办")));

        pause();
        tap(detail.findViewById(R.id.tv_title_right));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del));
        // sure() confirms the delete dialog; without it the task would stay.
        sure();
        settle();
        // The task is removed from the collection, not just marked.
        assertNull(find("tasks", t -> t.get("id").getAsString().equals("t2")));
    }

    @Test
    public void theDetailOpensTheSubTaskTree() throws Exception {
        task("t1", "u1", "u2");
        JsonObject child = task("t3", "u1", "u3");
        // Setting pid to t1 makes t3 a sub-task of t1, done after seeding on the returned object.
        child.addProperty("pid", "t1");
        child.addProperty("name", "汇总各科材料");
        QDTaskDetailActivity detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        settle();
        // The child-count view leads to the tree screen of the task that is open.
        tap(detail.findViewById(R.id.view_child_count));
        com.qd.teamwork.activity.QDTaskTreeActivity tree = follow(detail);
        settle();
        // The tree header shows the parent's name, the default one task() gives.
        assertEquals("报送材料", text(tree, R.id.tv_parent_name));
        android.widget.LinearLayout children = tree.findViewById(R.id.ll_container);
        // One child row: only t3, the parent is not listed among the children.
        assertEquals(1, children.getChildCount());
        assertEquals("汇总各科材料", text(children.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void theDetailOpensTheTasksGroupChatMadeOnce() throws Exception {
        // u3 is added as copied, so the group should hold the creator, the executor and the copied
        // user.
        task("t1", "u1", "u2").getAsJsonArray("cc").add(JsonParser.parseString("{\"id\": \"u3\", \"name\": \"\", \"avatar\": \"\"}"));
        // The group count before the tap lets the new group be found by index and a second one be
        // ruled out.
        int groups = server.getData().groups.size();
        QDTaskDetailActivity detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        settle();
        tap(detail.findViewById(R.id.iv_comment));
        settle();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.qd.teamwork.activity.QDGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group made by the tap is appended, so it sits at the old count.
        com.solsarix.stubs.chat.ChatData.Group group = server.getData().groups.get(groups);
        assertEquals(group.id, chat.getStringExtra("chatId"));
        assertEquals("报送材料", group.name);
        // Members come in the order creator, executor, copied: u1, u2, u3.
        assertEquals(java.util.Arrays.asList("u1", "u2", "u3"), group.members);

        // the second time the group kept on the phone opens, and no other is made
        pause();
        tap(detail.findViewById(R.id.iv_comment));
        settle();
        assertEquals(group.id, shadowOf(detail).getNextStartedActivity().getStringExtra("chatId"));
        // After two taps there is still only one group more than at the start.
        assertEquals(groups + 1, server.getData().groups.size());
    }

    @Test
    public void theExecutorsScreenShowsWhoHasCompletedAndRemindsTheOthers() throws Exception {
        JsonObject own = task("t1", "u1", "u2");
        // A second executor, u3, has already finished: status 1 with a finish_time.
        own.getAsJsonArray("assign").add(JsonParser.parseString("{\"id\": \"u3\", \"name\": \"王五\", \"avatar\": \"\", \"status\": 1, \"finish_time\": 1893456000}"));
        QDTaskDetailActivity detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        settle();
        tap(detail.findViewById(R.id.view_executor));
        com.qd.teamwork.activity.QDTaskMemberActivity members = follow(detail);
        ListView list = members.findViewById(R.id.lv_list);
        // One row per assign entry in array order: u2 unfinished, then u3 finished.
        assertEquals(2, list.getAdapter().getCount());
        // An unfinished executor's row hides the status label entirely.
        assertEquals(android.view.View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_status).getVisibility());
        assertEquals(detail.getString(R.string.had_completed), text(list.getAdapter().getView(1, null, list), R.id.tv_status));

        tap(members.findViewById(R.id.btn_sure));
        settle();
        assertEquals(members.getString(R.string.reminder_success), toast());
        // Only the unfinished executor u2 gets an inbox entry; u3, already done, gets none.
        assertNotNull(find("inbox", i -> i.get("user_id").getAsString().equals("u2") && i.get("body").toString().contains("催办")));
        assertNull(find("inbox", i -> i.get("user_id").getAsString().equals("u3")));
    }

    @Test
    public void theCreatorEditsTheTaskAndAttachesAFile() throws Exception {
        JsonObject own = task("t1", "u1", "u2");
        // A real file is written in the app cache so the edit screen can read it at the path
        // handed back as the picker's result.
        java.io.File minutes = new java.io.File(app.getCacheDir(), "会议纪要.txt");
        java.nio.file.Files.write(minutes.toPath(), "一、报送时间".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        QDTaskDetailActivity detail = start(QDTaskDetailActivity.class, new Intent().putExtra("taskId", "t1"));
        settle();
        tap(detail.findViewById(R.id.tv_title_right));
        // The edit item reopens the create screen filled with the task's fields.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit));
        QDTaskCreateActivity edit = follow(detail);
        assertEquals("报送材料", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        // Tapping the attach row starts a picker activity whose result the test supplies below.
        tap(edit.findViewById(R.id.view_attach).findViewById(R.id.iv_info));
        // the file picker hands the file back
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("filePath", minutes.getPath()));
        // idle() lets the result be handled on the main looper before saving.
        idle();
        tap(edit.findViewById(R.id.tv_title_right));
        // The upload and save finish asynchronously, so settle() is repeated up to 50 times until
        // the task has an attachment. If none arrives, get(0) on the next line throws.
        for (int i = 0; i < 50 && own.getAsJsonArray("attachs").size() == 0; i++) {
            settle();
        }
        JsonObject attach = own.getAsJsonArray("attachs").get(0).getAsJsonObject();
        assertEquals("会议纪要.txt", attach.get("name").getAsString());
        // Saving the edit keeps the existing executor in assign.
        assertEquals("u2", own.getAsJsonArray("assign").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void theListShowsWhatIExecuteAndWhatIsCopiedToMe() throws Exception {
        // t1 is executed by u1; t2 is executed by u3 with u1 only copied.
        task("t1", "u2", "u1");
        JsonObject copied = task("t2", "u2", "u3");
        copied.addProperty("name", "通报进度");
        copied.getAsJsonArray("cc").add(JsonParser.parseString("{\"id\": \"u1\", \"name\": \"\", \"avatar\": \"\"}"));
        // the to-do item of an urged task opens the tasks I execute
        QDTaskListTestActivity tasks = start(QDTaskListTestActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qdim://task?flag=1")));
        settle();
        ListView list = tasks.findViewById(R.id.lv_list);
        // Only t1 shows in the list of tasks u1 executes; t2, where u1 is only copied, is left
        // out.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("报送材料", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        // The time column shows ScheduleTest.shownDay of the seeded end_time followed by 截止.
        assertEquals(ScheduleTest.shownDay(1893456000) + " 截止", text(list.getAdapter().getView(0, null, list), R.id.tv_time));

        // the filter panel opens on a tap of the type
        android.view.View panel = tasks.findViewById(R.id.container_layout);
        // The filter panel starts hidden and only appears after the type is tapped.
        assertEquals(android.view.View.GONE, panel.getVisibility());
        tap(tasks.findViewById(R.id.tv_type));
        assertEquals(android.view.View.VISIBLE, panel.getVisibility());
        // Picking 抄送我的 reloads the list, which then holds only the copied task.
        tap(withText(tasks.findViewById(R.id.container_layout), "抄送我的"));
        settle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("通报进度", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }
}
