/*
 * Plain JUnit tests of small library pieces, each built directly with hand-made inputs. They cover
 * a sized list over a larger array, a scheduler that forwards to a real pool, reward granting on
 * close, protobuf parsing and size/version checks of AES-GCM keys, the order in which
 * ServiceMapModule looks up adapter providers, a provider factory, and the untrack-before-destroy
 * order of DestroyTask.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LibraryPiecesTest {
    @Test
    public void regularImmutableListReadsOnlyItsSize() {
        // The array has three slots but size 2, so "spare" must be invisible to every read.
        RegularImmutableList<String> list = new RegularImmutableList<>(new Object[] {"a", "b", "spare"}, 2);
        assertEquals(Arrays.asList("a", "b"), list);
        assertArrayEquals(new String[] {"a", "b"}, list.toArray(new String[0]));
        assertFalse(list.contains("spare"));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
    }

    @Test
    public void forwardingScheduledExecutorRunsRepeatsAndCancels() throws Exception {
        ScheduledExecutorService pool = Executors.newScheduledThreadPool(1);
        ForwardingScheduledExecutor executor = new ForwardingScheduledExecutor(pool);
        assertEquals("done", executor.schedule(() -> "done", 5, TimeUnit.MILLISECONDS).get());
        AtomicInteger ticks = new AtomicInteger();
        Runnable tick = ticks::incrementAndGet;
        // A Runnable gives a future whose result is null.
        assertNull(executor.schedule(tick, 0, TimeUnit.MILLISECONDS).get());
        ScheduledFuture<?> later = executor.schedule(tick, 1, TimeUnit.HOURS);
        // The task is an hour away, so cancel succeeds before it runs.
        assertTrue(later.cancel(false));
        assertTrue(later.isCancelled());
        ScheduledFuture<?> repeating = executor.scheduleAtFixedRate(tick, 0, 1, TimeUnit.MILLISECONDS);
        while (ticks.get() < 4) {
            Thread.sleep(1);
        }
        repeating.cancel(false);
        int stopped = ticks.get();
        Thread.sleep(30);
        // One extra tick is allowed because a run may already be under way when cancel is called.
        assertTrue(ticks.get() <= stopped + 1);
        executor.shutdown();
        // Shutting down the forwarding executor also shuts down the pool it wraps.
        assertTrue(pool.isShutdown());
    }

    @Test
    public void rewardOnCloseOnlyForStatusZeroOrOne() {
        int[] granted = {0};
        RewardState state = new RewardState();
        AdCallbackAdapter adapter = new AdCallbackAdapter(() -> granted[0]++, state);
        state.status = 1;
        // Status 1 grants a reward and status 2 does not, so the count ends at 1.
        adapter.onRewardedVideoAdClosed();
        state.status = 2;
        adapter.onRewardedVideoAdClosed();
        assertEquals(1, granted[0]);
    }

    private static ByteString aesKey(int version, int size) {
        // Four header bytes, then size bytes of key value. For example, aesKey(0, 32) gives 36
        // bytes: version 0, then field 3 of length 32. size must stay below 128 to fit in one
        // varint byte.
        byte[] bytes = new byte[4 + size];
        bytes[0] = 0x08; // field 1, varint
        bytes[1] = (byte) version;
        bytes[2] = 0x1a; // field 3, length-delimited
        bytes[3] = (byte) size;
        return ByteString.copyFrom(bytes);
    }

    @Test
    public void aesGcmKeyManagerParsesAndRefusesKeys() throws Exception {
        AesGcmKeyManager manager = new AesGcmKeyManager();
        AesGcmKeyProto key = (AesGcmKeyProto) manager.parseKey(aesKey(0, 32));
        assertEquals(32, key.getKeyValue().size());
        manager.validateKey(key);
        // Parsing succeeds for both, but validation refuses version 1 and a 24-byte key.
        for (ByteString refused : new ByteString[] {aesKey(1, 16), aesKey(0, 24)}) {
            assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(refused)));
        }
        // Field 3 claims 5 bytes but only 1 follows, so parsing fails on truncated input.
        assertThrows(InvalidProtocolBufferException.class, () -> manager.parseKey(ByteString.copyFrom(new byte[] {0x1a, 5, 1})));
        assertTrue(manager.keyMaker() instanceof AesGcmKeyMaker);
    }

    @Test
    public void serviceMapModuleResolvesInOrder() {
        RawAdapter made = new RawAdapter();
        RawAdapter sourced = new RawAdapter();
        LegacyAdapter legacy = new LegacyAdapter();
        AdapterSource<AdapterInfo> direct = () -> null;
        Map<String, AdapterSource<RawAdapter>> rawSources = new HashMap<>();
        rawSources.put("x", () -> sourced);
        rawSources.put("y", () -> sourced);
        AdFormatConfig config = new AdFormatConfig();
        ServiceMapModule module = new ServiceMapModule(Collections.singletonMap("direct", direct), rawSources,
                Collections.singletonMap("x", () -> made), () -> (format, name) -> () -> legacy, config);
        assertSame(direct, module.resolveProvider(1, "direct"));
        // Without primaryConfig, an unknown name under format 1 gives null. Once it is set, the
        // legacy factory answers any name.
        assertNull(module.resolveProvider(1, "any"));
        config.primaryConfig = "set";
        assertSame(legacy, module.resolveProvider(1, "any").get().adapter);
        // For format 4, "x" is in both maps and resolves to the made adapter, so that map wins.
        // "y" falls back to rawSources, and "z" is in neither.
        assertSame(made, module.resolveProvider(4, "x").get().adapter);
        assertSame(sourced, module.resolveProvider(4, "y").get().adapter);
        assertNull(module.resolveProvider(4, "z"));
        // Format 2 finds nothing, even for "x".
        assertNull(module.resolveProvider(2, "x"));
    }

    @Test
    public void providerFactoryWrapsAFreshComponentEachTime() {
        SourceComponent component = new SourceComponent();
        ProviderFactory factory = ProviderFactory.create(() -> component);
        WrappedComponent wrapped = (WrappedComponent) factory.get();
        assertSame(component, wrapped.source);
        // Each get makes a new wrapper around the same component.
        assertNotSame(wrapped, factory.get());
    }

    @Test
    public void destroyTaskUntracksBeforeDestroying() {
        TaskHost host = new TaskHost();
        boolean[] untrackedFirst = {false};
        AdView2[] view = new AdView2[1];
        // A one-slot array lets the lambda refer to its own view. When DestroyTask calls it, the
        // lambda records whether the tracker had already dropped the view.
        view[0] = () -> untrackedFirst[0] = !host.owner.adTracker.contains(view[0]);
        host.owner.adTracker.add(view[0]);
        new DestroyTask(host, view[0]).run();
        assertTrue(untrackedFirst[0]);
    }
}
