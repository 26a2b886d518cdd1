/*
 * Exercises the chat flow end to end. It logs in through AppHarness, opens the third
 * bottom-navigation tab and taps a conversation row, then sends or receives messages. Results are
 * checked against the list rows, the chat bubbles, the local SQLite message table and the server's
 * record. Each test gets a fresh server in setUp, and the secret keys of two seeded people are
 * read into anna and david. Extra SinchClient instances made by player send messages as other
 * people and are terminated in tearDown before the server stops.
 */
package com.evtetia.doggydate;

import android.app.Instrumentation;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.main.ShowFullImageActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.service.SQLiteDbHelper;
import com.evtetia.doggydate.service.SQLiteService;
import com.evtetia.doggydate.userchat.UserChatListActivty;
import com.sinch.android.rtc.SinchClient;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Messages tab lists the conversations of matched people and opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The last message of the seeded conversation between anna and david before any test sends
     * one; anEmptyTextSendsNothing expects the server to still report it.
     */
    private static final String SEEDED = "Hi Anna! Luna and Rocky at the park on Saturday?";

    private DoggyServer server;
    private String anna, david;
    /**
     * Every client started by player, kept so that tearDown can terminate each one.
     */
    private final List<SinchClient> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        // Secret keys identify people in intents, Sinch messages and stored rows, so the
        // assertions compare keys rather than display names.
        anna = server.person("+15550100001").get("secretKey").getAsString();
        david = server.person("+15550100004").get("secretKey").getAsString();
    }

    @After
    public void tearDown() {
        for (SinchClient player : players) {
            player.terminate();
        }
        server.stop();
    }

    @Test
    public void aMessageSentInTheChatReachesTheMatchsMessagesTab() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        RecyclerView list = openMessagesTab(home);
        View row = rowOf(list, "David Brooks");
        assertEquals(SEEDED, text(row, R.id.tv_msgstrip));
        // The badge counts one unread message in the seeded conversation before the chat is
        // opened.
        assertEquals("1", text(row, R.id.hotlist_hotKnowledge));
        assertEquals(View.VISIBLE, row.findViewById(R.id.hotlist_hotKnowledge).getVisibility());
        assertFalse(text(row, R.id.tv_quantity).isEmpty());
        UserChatListActivty chat = tapRow(home, list, row);
        assertEquals(david, ((Person) chat.getIntent().getSerializableExtra("personObj")).getSecretKey());
        assertEquals("David Brooks", ((TextView) chat.findViewById(R.id.tv_chat_name)).getText().toString());
        // The folder name groups the conversation: the stored row and the other side's chat must
        // carry the same value.
        String folder = chat.getIntent().getStringExtra("folderName");
        assertNotNull(folder);

        String text = "See you at the park at 10!";
        send(chat, text);
        AppHarness.waitFor("the message in the chat", () -> shown(chat).contains(text));
        // Sending is asynchronous, so the bubble and the server's copy are each polled within
        // AppHarness.waitFor's five-second limit.
        AppHarness.waitFor("the message at the server", () -> text.equals(server.lastMessage(anna, david)));
        assertEquals("", ((EditText) chat.findViewById(R.id.txt_message)).getText().toString());
        // Gravity.END marks an outgoing bubble; sideOf reports incoming ones as START.
        assertEquals(Gravity.END, sideOf(chat, 0));
        // Exactly one row is stored, in from>to|folder|text form, with anna as sender.
        assertEquals(List.of(anna + ">" + david + "|" + folder + "|" + text), stored());

        // the chat tab refreshes the list with the last message of the pair
        ViewGroup toolbar = chat.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow has no id, so it is found by type and clicked to close
        // the chat.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                AppHarness.click(toolbar.getChildAt(i));
            }
        }
        assertTrue(chat.isFinishing());
        // Reopening the tab reloads the list; the row is polled because the refreshed last message
        // comes back from the server asynchronously.
        RecyclerView refreshed = openMessagesTab(home);
        AppHarness.waitFor("the refreshed last message",
                () -> text.equals(text(rowOf(refreshed, "David Brooks"), R.id.tv_msgstrip)));

        // David has one new message from Anna, in the same conversation
        CopyHomeActivity davidHome = AppHarness.logIn("+15550100004", "tail1357");
        // The second login runs against the same server, so the message just sent shows as the
        // other side's single unread message.
        RecyclerView davidList = openMessagesTab(davidHome);
        View annaRow = rowOf(davidList, "Anna Keller");
        assertEquals(text, text(annaRow, R.id.tv_msgstrip));
        assertEquals("1", text(annaRow, R.id.hotlist_hotKnowledge));
        UserChatListActivty davidChat = tapRow(davidHome, davidList, annaRow);
        assertEquals(anna, ((Person) davidChat.getIntent().getSerializableExtra("personObj")).getSecretKey());
        // Both sides must open the same conversation folder.
        assertEquals(folder, davidChat.getIntent().getStringExtra("folderName"));
    }

    @Test
    public void anIncomingMessageShowsInItsChatAndIsKept() {
        UserChatListActivty chat = chatWithDavid();
        // A message from a third person to anna is sent first; the exact-list assertion below
        // proves that only david's message shows in this chat.
        SinchClient chloe = player(server.person("+15550100003").get("secretKey").getAsString());
        chloe.getMessageClient().send(anna, "Pepper says hi");
        player(david).getMessageClient().send(anna, "On my way!");
        AppHarness.waitFor("David's message in the chat", () -> shown(chat).contains("On my way!"));
        assertEquals(List.of("On my way!"), shown(chat));
        // An incoming bubble sits at START.
        assertEquals(Gravity.START, sideOf(chat, 0));
        String folder = chat.getIntent().getStringExtra("folderName");
        // Incoming messages are stored too, with david as sender and the chat's folder.
        assertEquals(List.of(david + ">" + anna + "|" + folder + "|On my way!"), stored());
    }

    @Test
    public void anEmptyTextSendsNothing() {
        UserChatListActivty chat = chatWithDavid();
        send(chat, "   ");
        // The condition is already true, so this only idles the main looper once more before
        // checking that nothing was shown, stored or sent.
        AppHarness.waitFor("the main looper", () -> true);
        assertTrue(shown(chat).isEmpty());
        assertTrue(stored().isEmpty());
        // The server still reports the seeded text, so the blank message never left the app.
        assertEquals(SEEDED, server.lastMessage(anna, david));
    }

    @Test
    public void thePhotoOpensFullScreenAndItsBackClosesIt() {
        UserChatListActivty chat = chatWithDavid();
        AppHarness.click(chat.findViewById(R.id.iv_chat_photo));
        ShowFullImageActivity full = AppHarness.follow(chat, ShowFullImageActivity.class);
        assertEquals("https://images.doggydate.mobi/" + david + "/david-1.jpg", full.getIntent().getStringExtra("imageUrl"));
        AppHarness.click(full.findViewById(R.id.btnBackToChat));
        assertTrue(full.isFinishing());
        // Only the photo screen closes; the chat beneath it stays open.
        assertFalse(chat.isFinishing());
    }

    @Test
    public void aMatchWithoutMessagesIsNoConversation() throws Exception {
        String chloe = server.person("+15550100003").get("secretKey").getAsString();
        // Anna wags back at Chloe, who wagged her: a match with no message yet
        assertTrue(APIUtilService.getAPIService().sniff("{\"fromPersonSecretKey\":\"" + anna
                + "\",\"personSecretKey\":\"" + chloe + "\"}").execute().isSuccessful());
        // The server must now count two matches, one of them the pair just formed by the wag back,
        // which has no messages.
        assertEquals(2, server.count("match"));
        CopyHomeActivity home = AppHarness.logIn("+15550100003", "paws2468");
        RecyclerView list = openMessagesTab(home);
        AppHarness.waitFor("the no-messages notice",
                () -> home.findViewById(R.id.noMessagesYet).getVisibility() == View.VISIBLE);
        // The notice is shown and the list has no rows, so a match alone makes no conversation.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * The single-person view starts the Sinch client for the viewed person; once it is closed,
     * messages for the logged-in person reach her chat again.
     */
    @Test
    public void aChatReachesTheLoggedInPersonAfterASinglePersonView() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        RecyclerView recent = home.findViewById(R.id.recyclerview_recently_joined);
        AppHarness.waitFor("the recently joined list", () -> recent.getChildCount() > 0);
        // Tapping the first recently joined card starts a single-person CopyHomeActivity; home is
        // paused and stopped around its creation, as Android would do.
        touch(recent, recent.getChildAt(0));
        lifecycle.callActivityOnPause(home);
        ActivityController<CopyHomeActivity> single =
                Robolectric.buildActivity(CopyHomeActivity.class, AppHarness.nextStarted(home)).setup();
        lifecycle.callActivityOnStop(home);
        String viewed = ((Person) single.getIntent().getSerializableExtra("personObj")).getSecretKey();
        assertNotNull(single.getIntent().getSerializableExtra("viewingOnePerson"));
        // Opening that view must start a Sinch client under the viewed person's key.
        AppHarness.waitFor("the client for the viewed person", () -> !SinchClient.startedClientsFor(viewed).isEmpty());

        // Returning follows Android's order: pause the top activity, restart, start and resume
        // home, then stop and destroy the top one.
        single.get().finish();
        single.pause();
        lifecycle.callActivityOnRestart(home);
        lifecycle.callActivityOnStart(home);
        lifecycle.callActivityOnResume(home);
        single.stop().destroy();
        // Resuming home must start a client for anna again; the message below then proves it
        // reaches her chat.
        AppHarness.waitFor("the client for Anna", () -> !SinchClient.startedClientsFor(anna).isEmpty());

        RecyclerView list = openMessagesTab(home);
        UserChatListActivty chat = tapRow(home, list, rowOf(list, "David Brooks"));
        assertEquals(anna, ((Person) chat.getIntent().getSerializableExtra("myPersonObj")).getSecretKey());
        player(david).getMessageClient().send(anna, "Still up for Saturday?");
        AppHarness.waitFor("David's message in the chat", () -> shown(chat).contains("Still up for Saturday?"));
    }

    // ---- helpers

    private UserChatListActivty chatWithDavid() {
        CopyHomeActivity home = AppHarness.logIn("+15550100001", "woof1234");
        RecyclerView list = openMessagesTab(home);
        return tapRow(home, list, rowOf(list, "David Brooks"));
    }

    /**
     * Starts a SinchClient under the given key so the test can send messages as that person, and
     * records it for tearDown.
     */
    private SinchClient player(String secretKey) {
        SinchClient client = new SinchClient(secretKey);
        client.start();
        players.add(client);
        return client;
    }

    private static RecyclerView openMessagesTab(CopyHomeActivity home) {
        // The first child of the bottom navigation holds the item views; index 2 is the Messages
        // tab.
        ViewGroup items = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        AppHarness.click(items.getChildAt(2));
        return home.findViewById(R.id.recyclerview_chat);
    }

    private static View rowOf(RecyclerView list, String name) {
        // A one-element array lets the lambda pass the found row out.
        final View[] row = new View[1];
        // Rows appear only after the server answers, so the search is retried until a row's
        // username text equals the name.
        AppHarness.waitFor("the row of " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(text(list.getChildAt(i), R.id.tv_username))) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static UserChatListActivty tapRow(CopyHomeActivity home, RecyclerView list, View row) {
        touch(list, row);
        return AppHarness.follow(home, UserChatListActivty.class);
    }

    private static void touch(RecyclerView list, View row) {
        // getX and getY are relative to the list, so this is the row's centre in the list's own
        // coordinates.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point and one time form a tap, dispatched to the list so that
        // its own touch handling sees it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void send(UserChatListActivty chat, String text) {
        AppHarness.type((EditText) chat.findViewById(R.id.txt_message), text);
        AppHarness.click(chat.findViewById(R.id.btn_send));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> shown(UserChatListActivty chat) {
        RecyclerView messages = chat.findViewById(R.id.recyclerview_messages);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            out.add(text(messages.getChildAt(i), R.id.tv_chat_message));
        }
        return out;
    }

    private static int sideOf(UserChatListActivty chat, int position) {
        RecyclerView messages = chat.findViewById(R.id.recyclerview_messages);
        View bubble = messages.getChildAt(position).findViewById(R.id.tv_chat_message);
        int gravity = ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity;
        // Masking with END keeps a combined value such as END|CENTER_VERTICAL as END; anything
        // else is reported as START.
        return (gravity & Gravity.END) == Gravity.END ? Gravity.END : Gravity.START;
    }

    /** The stored messages as "from>to|folder|text". */
    private static List<String> stored() {
        // The helper is built on the application context, so it opens the database the app writes
        // to.
        SQLiteDbHelper helper = new SQLiteDbHelper(RuntimeEnvironment.getApplication());
        Cursor c = helper.getReadableDatabase().query(SQLiteService.MESSAGE_TABLE, new String[]{SQLiteService.MESSAGE_FROM,
                SQLiteService.MESSAGE_TO, SQLiteService.MESSAGE_GROUP_ID, SQLiteService.MESSAGE_CONTENT}, null, null, null, null, null);
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) {
            // Column indexes follow the projection order: from, to, group id, content.
            out.add(c.getString(0) + ">" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        }
        c.close();
        helper.close();
        return out;
    }
}
