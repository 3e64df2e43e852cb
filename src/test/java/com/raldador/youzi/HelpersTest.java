/*
 * Runs the close-relationship helper and the chat-room native ad under Robolectric against the
 * local stub server, checking dialogs, toasts, the update requests the server records and the
 * listener callbacks. Before each test, freshStart calls Screens.freshStart and then launches a
 * WebComActivity that serves as the host. The helper's listener appends one tag per success to the
 * successes list, so tests can assert both which callbacks fired and in what order. The static
 * shownDialog and tap helpers find the latest showing dialog and click the text the test names.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.Screens;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.util.CloseUtil;
import com.raldador.youzi.view.ChatDetailAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private Activity host;
    /**
     * Filled only by the listener below. JUnit makes a new test instance for each test method, so
     * every test starts with an empty list, and the order of its entries is the order the
     * callbacks arrived.
     */
    private final List<String> successes = new ArrayList<>();
    /**
     * Each callback only records its tag. Tests wait on these tags because the requests behind
     * them finish asynchronously.
     */
    private final CloseUtil closeUtil = new CloseUtil(new CloseUtil.UpdateCLoseListener() {
        @Override
        public void onBuildSuccess() {
            successes.add("build");
        }

        @Override
        public void onAgreeSuccess() {
            successes.add("agree");
        }

        @Override
        public void onRelieveSuccess() {
            successes.add("relieve");
        }

        @Override
        public void onRefuseSuccess() {
            successes.add("refuse");
        }

        @Override
        public void onCancelSuccess() {
            successes.add("cancel");
        }
    });

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        host = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WebComActivity.class));
    }

    /**
     * Polls until the most recent dialog exists and is showing, then returns its decor view so
     * that a text search covers the whole dialog window, buttons included.
     */
    static View shownDialog() throws InterruptedException {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The view that holds the text often has no click listener of its own, so the loop climbs to
     * the nearest parent that has one. It stops at the top when the parent is no longer a View;
     * performClick on that view then reaches no listener. Screens.settle runs before returning, so
     * the caller's assertions follow the click.
     */
    static void tap(View root, String text) throws InterruptedException {
        View view = Screens.findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle();
    }

    /** Building a close relationship: the offer's dialog, a type to choose first, then the update with state 1. */
    @Test
    public void buildCloseRelationshipSendsTheChosenType() throws Exception {
        // Only the id is set. The 5 comes back as the fourth field of the recorded update below.
        ChetRoomsInfo.ChatRootsBean room = new Gson().fromJson("{\"id\":5}", ChetRoomsInfo.ChatRootsBean.class);
        closeUtil.buildCloseRelationship(host, "did-1", room);
        View dialog = shownDialog();
        assertNotNull(Screens.findText(dialog, "与该柚友建立亲密关系需要 20 柚币"));
        assertNotNull(Screens.findText(dialog, "100"));
        // Confirming before a type is chosen must be refused with a toast, and the empty
        // CLOSE_UPDATES shows that no request went out.
        tap(dialog, "确定");
        assertEquals("请先选择亲密关系类型", ShadowToast.getTextOfLatestToast());
        assertTrue(PlatformServer.CLOSE_UPDATES.isEmpty());
        tap(dialog, "兄弟");
        tap(dialog, "确定");
        Screens.waitFor(() -> successes.contains("build"));
        // The recorded update reads user id, type, state and room id, so choosing 兄弟 sent type "2"
        // with state "1" for room 5.
        assertArrayEquals(new String[]{"did-1", "2", "1", "5"}, PlatformServer.CLOSE_UPDATES.get(0));
    }

    /** Agree asks first with the offer's text; relieve asks first; refuse and cancel send their states at once. */
    @Test
    public void otherStatesReachTheirCallbacks() throws Exception {
        closeUtil.agreeCloseRelationship(host, "did-1", 3, null);
        View agree = shownDialog();
        assertNotNull(Screens.findText(agree, "同意后将与该柚友建立亲密关系"));
        tap(agree, "确定");
        // The relieve dialog is read straight from the latest dialog after one settle, not through
        // shownDialog.
        closeUtil.relieveCloseRelationship(host, "did-1", 3, null);
        Screens.settle();
        View relieve = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.findText(relieve, "确定要解除与该柚友的亲密关系吗？"));
        tap(relieve, "确定");
        // Refuse and cancel show no dialog. Waiting for the count to reach 3 and then 4 between
        // the two calls keeps the order of the list fixed for the check below.
        closeUtil.refuseCloseRelationship(host, "did-1", 3, null);
        Screens.waitFor(() -> successes.size() == 3);
        closeUtil.cancelCloseRelationship(host, "did-1", 3, null);
        Screens.waitFor(() -> successes.size() == 4);
        assertEquals(Arrays.asList("agree", "relieve", "refuse", "cancel"), successes);
        // The first recorded update is agree's, which was sent with a null room. Its fourth field,
        // which held the room id 5 in the build test, is "-1" here.
        assertEquals("-1", PlatformServer.CLOSE_UPDATES.get(0)[3]);
    }

    /** An offer that fails shows its message and calls nothing. */
    @Test
    public void failedOfferShowsItsMessage() throws Exception {
        // Clearing the dialog shadow keeps a dialog from an earlier test from counting as shown
        // here. The server answers the "stranger" id with a failure whose message arrives as a
        // toast.
        ShadowDialog.reset();
        closeUtil.buildCloseRelationship(host, "stranger", null);
        Screens.waitFor(() -> "该柚友不存在".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was made at all, or the one made is no longer showing.
        assertTrue(dialog == null || !dialog.isShowing());
        assertTrue(successes.isEmpty());
    }

    /** A chat room's native ad lands in its row's container; its close clears it, with the reports sent. */
    @Test
    public void chatRoomAdLandsInItsRow() throws Exception {
        // Mapping this key to a slot lets the stub server serve a native ad for chat rooms.
        PlatformServer.AD_ID.put("nativeAdChatRoom", "slot-chat");
        Activity main = Screens.startMain();
        // The list is built by hand inside MainActivity's content frame, so ChatDetailAdapter
        // binds with a real activity. With two messages, the row at position 1 is cast to the ad
        // holder.
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new ChatDetailAdapter(main, Arrays.asList("你好", "在吗")));
        ((FrameLayout) main.findViewById(android.R.id.content)).addView(list);
        Screens.settle();
        FrameLayout container = ((ChatDetailAdapter.AdViewHolder) list.findViewHolderForAdapterPosition(1)).patchAdContainer;
        Screens.waitFor(() -> container.getChildCount() == 1);
        // Waits for an ad report that names NativeAdChatRoom and carries ada "o".
        Screens.waitFor(() -> PlatformServer.reports("ad").stream().anyMatch(r -> r.contains("NativeAdChatRoom") && r.contains("\"ada\":\"o\"")));
        // Tapping 关闭 inside the ad must empty the container before the next line, with no wait in
        // between.
        tap(container, "关闭");
        assertEquals(0, container.getChildCount());
    }
}
