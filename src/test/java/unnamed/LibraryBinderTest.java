/*
 * Robolectric tests for binder plumbing and ad-related helpers. Most binder tests pair a client
 * proxy with remote(), a local Binder that checks the interface token, writes a no-exception
 * header and passes the transaction code and data to an Answer lambda, which records what the
 * proxy sent. Callback stands in on the receiving side of a BundleCallback. The last tests check
 * the comma merger, the measurement startup, client caching, visibility publishing and URL
 * loading.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryBinderTest {
    /**
     * Receives the code and data of each transaction and may write reply values after the
     * no-exception header.
     */
    interface Answer {
        void answer(int code, Parcel data, Parcel reply) throws RemoteException;
    }

    /** A remote-side binder that checks the caller's descriptor, then answers. */
    static Binder remote(String descriptor, Answer answer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Throws SecurityException unless the data starts with this descriptor's interface
                // token, so a proxy that writes the wrong token fails the test.
                data.enforceInterface(descriptor);
                // Reply is null for one-way calls, which expect no answer.
                if (reply != null) {
                    // Written before the answer's values, so the proxy's exception check passes
                    // and its reads line up with what the answer writes.
                    reply.writeNoException();
                }
                answer.answer(code, data, reply);
                return true;
            }
        };
    }

    /**
     * delivered starts as Bundle.EMPTY so a delivered null can be told apart from no delivery at
     * all.
     */
    static final class Callback extends Binder implements BundleCallback {
        Bundle delivered = Bundle.EMPTY;

        @Override
        public void deliver(Bundle result) {
            delivered = result;
        }

        @Override
        public IBinder asBinder() {
            // Returning itself means writeStrongBinder sends this object. In the same process
            // readStrongBinder gives it back, which is why the seen list can hold the callback
            // itself.
            return this;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void commaListMerger() {
        CommaListMerger merger = new CommaListMerger();
        // Empty pieces are dropped: ",c," adds only c, ",,," adds nothing, and a null second value
        // leaves "a".
        assertEquals("a,b,c", merger.mergeValues("a,b", ",c,"));
        assertEquals("c", merger.mergeValues(",,,", ",c"));
        assertEquals("a", merger.mergeValues("a,", null));
    }

    @Test
    public void unifiedNativeAdMapperProxyTransactsEachAsset() throws Exception {
        List<Object> seen = new ArrayList<>();
        ColorDrawable icon = new ColorDrawable(Color.RED);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Each getter should make exactly one transaction with its own code. The answer replies
        // per code, and seen records the order of calls.
        NativeAdMapper mapper = new UnifiedNativeAdMapperProxy(remote("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper", (code, data, reply) -> {
            seen.add(code);
            switch (code) {
                case 2: reply.writeString("Headline"); break;
                // Same process, so the proxy gets this very object back, and assertSame on its
                // drawable works.
                case 5: reply.writeStrongBinder(new NativeImageStub(icon)); break;
                case 8: reply.writeDouble(4.5); break;
                case 14: reply.writeStrongBinder(new ObjectRefImpl<>("choices")); break;
                // The leading 1 marks a present Bundle before its contents, as AIDL writes a
                // non-null parcelable. At code 18, the 1 is read back as true.
                case 16: reply.writeInt(1); extras.writeToParcel(reply, 0); break;
                case 18: reply.writeInt(1); break;
                // trackViews sends its three objects as binders in argument order, which the final
                // list checks as a, b, c.
                case 21: seen.addAll(Arrays.asList(data.readStrongBinder(), data.readStrongBinder(), data.readStrongBinder())); break;
            }
        }));
        assertEquals("Headline", mapper.getHeadline());
        assertSame(icon, mapper.getIcon().drawable);
        assertEquals(4.5, mapper.getStarRating(), 0);
        assertEquals("choices", ((ObjectRefImpl<?>) mapper.getAdChoicesContent()).value);
        assertEquals("v", mapper.getExtras().getString("k"));
        assertTrue(mapper.overridesClickHandling());
        ObjectRefImpl<String> a = new ObjectRefImpl<>("a"), b = new ObjectRefImpl<>("b"), c = new ObjectRefImpl<>("c");
        mapper.trackViews(a, b, c);
        mapper.recordImpression();
        // 19, from recordImpression, comes last and is sent with no arguments.
        assertEquals(Arrays.asList(2, 5, 8, 14, 16, 18, 21, a, b, c, 19), seen);
    }

    @Test
    public void binderInterfacesGiveLocalOrProxy() throws Exception {
        // An anonymous subclass gives a local implementation for asInterface to find.
        AppMeasurementDynamiteServiceStub local = new AppMeasurementDynamiteServiceStub() { };
        // asInterface returns the local object itself, wraps any other binder in a proxy, and maps
        // null to null.
        assertSame(local, AppMeasurementDynamiteServiceStub.asInterface(local));
        assertTrue(AppMeasurementDynamiteServiceStub.asInterface(new Binder()) instanceof AppMeasurementDynamiteServiceProxy);
        assertNull(AppMeasurementDynamiteServiceStub.asInterface(null));
        int[] code = {0};
        // code is a one-slot array because the lambda cannot assign a local variable.
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(remote("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", (c, data, reply) -> code[0] = c));
        // The remote side enforces the descriptor, so this passes only if obtainData writes the
        // interface token.
        proxy.transactNoResult(1, proxy.obtainData());
        assertEquals(1, code[0]);
    }

    @Test
    public void parcelWriteTaskSendsCode10OrDeliversNull() {
        List<Object> seen = new ArrayList<>();
        Callback callback = new Callback();
        MeasurementServiceClient client = new MeasurementServiceClient();
        String descriptor = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
        client.service = AppMeasurementDynamiteServiceStub.asInterface(remote(descriptor,
                (code, data, reply) -> seen.addAll(Arrays.asList(code, data.readString(), data.readString(), data.readStrongBinder()))));
        // The task sends code 10 with the two strings and then the callback binder. This remote
        // never calls deliver, so the callback keeps Bundle.EMPTY.
        new ParcelWriteTask(client, "pkg", "iface", callback).run();
        assertEquals(Arrays.asList(10, "pkg", "iface", callback), seen);
        assertSame(Bundle.EMPTY, callback.delivered);
        // The same proxy type, now built directly, whose remote side throws on every call.
        client.service = new AppMeasurementDynamiteServiceProxy(remote(descriptor, (code, data, reply) -> {
            throw new RemoteException();
        }));
        new ParcelWriteTask(client, "pkg", "iface", callback).run();
        // When the transaction fails, the task delivers null to the callback.
        assertNull(callback.delivered);
    }

    @Test
    public void measurementStartsOnceAndLogsMissingModule() throws Exception {
        MeasurementManager manager = new MeasurementManager();
        // The first start returns the worker thread and a second start returns null. Joining lets
        // the thread finish before its effects are checked.
        Thread thread = manager.start(app, "app");
        assertNull(manager.start(app, "app"));
        thread.join();
        assertSame(manager, MeasurementManager.instance);
        // With no remote module in the test environment, the failure is logged under "Ads" with a
        // RemoteCreatorException attached.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log ->
                log.msg.equals("#007 Could not call remote method.") && log.throwable instanceof RemoteCreatorException));
    }

    @Test
    public void clientHolderMakesEachClientOnceOnTheApplication() {
        ClientHolder holder = new ClientHolder();
        SdkVersion version = new SdkVersion();
        // Passing a ContextWrapper still gives a client holding the Application itself, and a
        // later call with app returns the same client.
        SdkClient client = holder.getDefaultClient(new ContextWrapper(app), version);
        assertSame(app, client.context);
        assertSame(client, holder.getDefaultClient(app, version));
        // Each kind of client takes its id from its own flag.
        assertEquals(ClientFlags.defaultClientId.get(), client.clientId);
        SdkClient configured = holder.getConfiguredClient(new ContextWrapper(app), version);
        assertSame(app, configured.context);
        assertSame(configured, holder.getConfiguredClient(app, version));
        assertEquals(ClientIdFlags.clientId.get(), configured.clientId);
    }

    @Test
    public void visibilityUpdatePublishesOnlyAChangedState() throws Exception {
        WebView view = new WebView(app);
        AdStateTracker tracker = new AdStateTracker(view);
        // INSTANCE is a static registry shared across tests, so the session is removed again at
        // the end.
        ActiveAdRegistry.INSTANCE.visibleItems.add(new AdSession("s1", tracker));
        StateCache cache = new StateCache();
        HashSet<String> ids = new HashSet<>(Collections.singleton("s1"));
        VisibilityUpdateTask first = new VisibilityUpdateTask(cache, ids, new JSONObject("{\"v\":1}"), 1);
        // Same JSON as first, so the shared cache should let it publish nothing.
        VisibilityUpdateTask unchanged = new VisibilityUpdateTask(cache, ids, new JSONObject("{\"v\":1}"), 2);
        TaskQueue queue = new TaskQueue();
        queue.submit(first);
        queue.submit(unchanged);
        first.get();
        // Publishing reaches the WebView through the main looper, so it must be idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdStateTracker.AdState.AD_STATE_VISIBLE, tracker.state);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("omidBridge.setState({\"v\":1})"));
        // Cleared so any publish by the unchanged task would show up as a non-null state again.
        tracker.state = null;
        unchanged.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tracker.state);
        // The queue has no current task once both submitted tasks are done.
        assertNull(queue.currentTask);
        ActiveAdRegistry.INSTANCE.visibleItems.clear();
    }

    @Test
    public void loadUrlTaskLoadsInTheHoldersWebView() {
        WebView view = new WebView(app);
        // The task loads the URL into the WebView held by the WebHolder.
        new LoadUrlTask(new WebHolder(view), "file:///android_asset/page.html").run();
        assertEquals("file:///android_asset/page.html", shadowOf(view).getLastLoadedUrl());
    }
}
