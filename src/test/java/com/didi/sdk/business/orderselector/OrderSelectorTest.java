/*
 * Drives OrderSelectorActivity under Robolectric against a stub server whose answers depend on the
 * signed-in driver: 10086 gets orders, 10087 the time fence and 10088 a server dialog. Each test
 * first calls open, which signs in, sets the online state, builds the activity, finds the
 * InstantOrderListFragment and waits for the first list exchange. The helpers read and click order
 * cards through a RecyclerView that is laid out by hand so its children exist. Countdowns and
 * timers are moved forward by idling the main looper.
 */
package com.didi.sdk.business.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.orderselector.OrderSelectorService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.OrderServiceInfo;
import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didi.sdk.business.modesettings.dest.intercept.InterceptDialogWithCheckBox;
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListFragment;
import com.didi.sdk.business.orderselector.view.instant_list.OrderChooserViewHolder;
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/** The order selector: opened through its service, its instant order list, grabbing, the time fence. */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTest {
    /**
     * server.count(LIST) tells how many list requests have reached the stub, which is how the
     * tests detect refreshes and load-mores.
     */
    private static final String LIST = StubServer.DRIVER_API + "orderselector/list";
    private StubServer server;
    /**
     * The controller is kept so that a test can recreate the activity, and activity and list point
     * at the instance built in open.
     */
    private ActivityController<OrderSelectorActivity> controller;
    private OrderSelectorActivity activity;
    private InstantOrderListFragment list;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The current order is cleared before each test, because the grab tests set it and a
        // leftover order makes a grab fail with the in-progress toast.
        BroadOrderManager.getInstance().setCurrentOrder(null);
    }

    @After
    public void tearDown() {
        // Signing in with an empty id signs the driver out before the server stops.
        TestDriver.signIn("");
        server.stop();
    }

    @Test
    public void showOpensSelectorAtTab() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Tab 0 is passed in. The test checks that the started intent carries it under KEY_INDEX,
        // using -1 as the default to catch a missing extra, and that the pager built from that
        // intent shows the 实时单 tab.
        OrderSelectorService.getInstance().show(0, home, "", null, null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderSelectorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra(OrderSelectorActivity.KEY_INDEX, -1));
        OrderSelectorActivity selector = Robolectric.buildActivity(OrderSelectorActivity.class, intent).setup().visible().get();
        ViewPager pager = selector.findViewById(R.id.orderSelectorPager);
        assertEquals("实时单", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void listFetchesLoadsMoreSortsAutoRefreshesAndGoesBack() throws Exception {
        open("10086", true);
        assertEquals(List.of("o1001", "o1002", "o1003", "o1004"), oids());
        // The list's first child is a header whose first view shows the reward text, placed ahead
        // of the order cards.
        assertEquals("早高峰接单奖励翻倍", ((TextView) ((LinearLayout) recycler().getChildAt(0)).getChildAt(0)).getText());
        assertEquals("默认排序", text(R.id.sortTypeView));

        KfSmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // Without any scroll, a load-more brings in o1005. After that, autoLoadMore returns false
        // and refreshTipsBtn is in the view tree.
        Await.until(() -> oids().size() == 5);
        assertEquals("o1005", oids().get(4));
        assertNotNull(activity.findViewById(R.id.refreshTipsBtn));
        assertFalse(refreshLayout.autoLoadMore());

        activity.findViewById(R.id.sortTypeView).performClick();
        // The sort dialog's content holds a LinearLayout of options, and index 1 is the
        // price-highest choice. Picking it closes the dialog and shows the first page's four
        // orders as o1004, o1001, o1003, o1002.
        LinearLayout options = (LinearLayout) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.getChildAt(1).performClick();
        Await.until(() -> "价格最高".equals(text(R.id.sortTypeView)) && oids().get(0).equals("o1004"));
        assertEquals(List.of("o1004", "o1001", "o1003", "o1002"), oids());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        int requests = server.count(LIST);
        // The countdown text is parsed for the seconds left. For example, 30 from 30秒后自动刷新 reads
        // 20 ten seconds later, and after the remaining 20 exactly one more list request is made
        // and refreshing stops.
        int left = Integer.parseInt(text(R.id.autoRefreshView).replace("秒后自动刷新", ""));
        idle(10);
        assertEquals((left - 10) + "秒后自动刷新", text(R.id.autoRefreshView));
        idle(left - 10);
        Await.until(() -> server.count(LIST) == requests + 1 && !refreshLayout.isRefreshing());

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshOvertakingLoadMoreCancelsIt() throws Exception {
        open("10086", true);
        KfSmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // Right after open, autoLoadMore starts a load-more. A refresh started before that
        // load-more completes overtakes it, so loading stops at three list requests in all and the
        // layout can start another refresh.
        assertTrue(refreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        list.getViewModel().refresh();
        Await.until(() -> !refreshLayout.isLoading() && server.count(LIST) == 3);
        assertTrue(refreshLayout.autoRefresh());
    }

    @Test
    public void serverDialogStartsCloseCountdown() throws Exception {
        open("10088", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前区域暂无可选订单，可继续等待或关闭列表", shadowOf(dialog).getMessage());
        // Pressing the dialog's negative button starts a close countdown that shows 4秒后关闭列表 after
        // one second. The activity is finishing by six seconds in.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertEquals("4秒后关闭列表", text(R.id.autoRefreshView));
        assertFalse(activity.isFinishing());
        idle(5);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineDriverIsPutOnline() throws Exception {
        // Opening the selector while offline puts the driver online without any grab.
        open("10086", false);
        Await.until(() -> OnlineStateService.getInstance().isOnline());
    }

    @Test
    public void grabSucceedsToServingThenConflictsAndFails() throws Exception {
        // The location is set first so that the serving order's driverPosInfo can be checked
        // against 39.91.
        TestDriver.locate(39.91, 116.46);
        open("10086", true);
        grab("o1001");
        // A successful grab shows a loading dialog. It then leaves o1001 as both the serving order
        // and BroadOrderManager's current order, with the stub's car and passenger, starts
        // OrderServingActivity and hides the dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        Await.until(() -> OrderServingService.getInstance().getServingOrder() != null
                && "o1001".equals(OrderServingService.getInstance().getServingOrder().oid));
        assertFalse(loading.isShowing());
        OrderServiceInfo serving = OrderServingService.getInstance().getServingOrder();
        assertEquals("京A12345", serving.carInfo.carNo);
        assertEquals("王女士", serving.passenger.name);
        assertEquals(39.91, serving.driverPosInfo.posLat, 1e-6);
        assertEquals("o1001", BroadOrderManager.getInstance().getCurrentOrder().mOrderId);
        assertEquals(OrderServingActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After a second, the won card drops out of the list.
        idle(1);
        Await.until(() -> !oids().contains("o1001"));

        // While o1001 is still current, another grab is refused on the device with the in-progress
        // toast.
        grab("o1002");
        assertEquals("您有进行中的订单，请先完成", ShadowToast.getTextOfLatestToast());

        BroadOrderManager.getInstance().setCurrentOrder(null);
        // With the current order cleared, grabbing o1003 reaches the server, and its answer
        // produces the taken-by-another-driver toast.
        grab("o1003");
        Await.until(() -> "订单已被其他司机抢走".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void grabStartOffAndInterceptDialog() throws Exception {
        open("10086", true);
        // Going offline after open and then grabbing puts the driver back online.
        OnlineStateService.getInstance().updateState(false);
        grab("o1002");
        Await.until(() -> OnlineStateService.getInstance().isOnline());

        grab("o1004");
        // Grabbing o1004 opens InterceptDialogWithCheckBox in the list fragment's child manager
        // instead of grabbing at once, and its content text includes the app label.
        InterceptDialogWithCheckBox dialog = (InterceptDialogWithCheckBox) list.getChildFragmentManager()
                .findFragmentByTag("InterceptDialogWithCheckBox");
        View view = dialog.requireView();
        assertEquals("订单与目的地不顺路", ((TextView) view.findViewById(R.id.dialogTitle)).getText());
        assertEquals("此单终点偏离您设置的目的地，" + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + " 建议确认后再抢", ((TextView) view.findViewById(R.id.dialogContent)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.content).getVisibility());
        assertEquals("再想想", ((TextView) view.findViewById(R.id.dialogNegative)).getText());
        // Ticking the box and pressing the positive button carries the grab on until o1004 is
        // current.
        view.findViewById(R.id.dialogCheckBox).performClick();
        view.findViewById(R.id.dialogPositive).performClick();
        Await.until(() -> "o1004".equals(BroadOrderManager.getInstance().getCurrentOrder() == null
                ? null : BroadOrderManager.getInstance().getCurrentOrder().mOrderId));
    }

    @Test
    public void interceptDialogComesBackWhenTheActivityIsRecreated() throws Exception {
        open("10086", true);
        grab("o1004");
        // recreate rebuilds the activity and its fragments, so the dialog is looked up through the
        // new fragment tree. It comes back with its content view still gone.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wrapper = controller.get().getSupportFragmentManager().getFragments().get(0);
        Fragment recreated = wrapper.getChildFragmentManager().getFragments().get(0);
        InterceptDialogWithCheckBox dialog = (InterceptDialogWithCheckBox) recreated.getChildFragmentManager()
                .findFragmentByTag("InterceptDialogWithCheckBox");
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.content).getVisibility());
    }

    @Test
    public void timeFencePageCountsDownAndLeaves() throws Exception {
        open("10087", true);
        // Driver 10087's list answer starts the time-fence page for a result, and the test builds
        // that page from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrderSelectorActivity fence = Robolectric.buildActivity(OrderSelectorActivity.class, intent).setup().visible().get();
        idle(1);
        assertEquals(View.VISIBLE, fence.findViewById(R.id.contentView).getVisibility());
        assertEquals("当前时段暂停选单", ((TextView) fence.findViewById(R.id.timeFenceTitle)).getText());
        assertEquals(2, ((android.widget.ListView) fence.findViewById(R.id.advantageList)).getAdapter().getCount());

        // A grab made while fenced starts another activity for a result on the selector.
        list.getViewModel().grab(new com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListAdapter.Data(1, order("o4001"), null));
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // The fence page is still open at 86 seconds and finishes with RESULT_OK by 96.
        idle(85);
        assertFalse(fence.isFinishing());
        idle(10);
        assertTrue(fence.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fence).getResultCode());
    }

    private void open(String driver, boolean online) throws Exception {
        TestDriver.signIn(driver);
        OnlineStateService.getInstance().updateState(online);
        controller = Robolectric.buildActivity(OrderSelectorActivity.class).setup().visible();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        // The selector's first fragment is a wrapper, and the instant list is the first child
        // fragment inside it.
        list = (InstantOrderListFragment) wrapper.getChildFragmentManager().getFragments().get(0);
        // The wait ends once at least one list request has been counted, the refresh layout is
        // idle and the view model's request state is anything but 1.
        Await.until(() -> server.count(LIST) > 0 && !((KfSmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing()
                && list.getViewModel().getRequestState() != 1);
    }

    private RecyclerView recycler() {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // The list is laid out at 1080 by 8000 px, tall enough for the few cards used here, so
        // that they are bound to child views that can be read and clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return recycler;
    }

    private List<String> oids() {
        List<String> oids = new ArrayList<>();
        RecyclerView recycler = recycler();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            // Only OrderChooserViewHolder rows are orders; other rows, such as the header, are
            // skipped.
            if (holder instanceof OrderChooserViewHolder) {
                oids.add(((OrderChooserViewHolder) holder).getItemData().getOrder().mOrderId);
            }
        }
        return oids;
    }

    private void grab(String oid) {
        RecyclerView recycler = recycler();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            if (holder instanceof OrderChooserViewHolder
                    && oid.equals(((OrderChooserViewHolder) holder).getItemData().getOrder().mOrderId)) {
                holder.itemView.findViewById(R.id.grabBtn).performClick();
                // The main looper is idled before returning so that callers see the dialog, toast
                // or request the click triggered.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No bound card carries that order id.
        throw new AssertionError("no card of " + oid);
    }

    /**
     * A bare order holding only its id, which is enough for the view model's grab in the fence
     * test.
     */
    private static com.didi.sdk.business.broadorder.model.BroadOrder order(String oid) {
        com.didi.sdk.business.broadorder.model.BroadOrder order = new com.didi.sdk.business.broadorder.model.BroadOrder();
        order.mOrderId = oid;
        return order;
    }

    private String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
