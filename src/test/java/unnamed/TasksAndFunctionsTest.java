/*
 * Tests an executor-backed dispatcher, a seekable stream wrapper and several small function
 * objects. The dispatcher test schedules from four threads onto a four-thread pool and checks that
 * tasks never overlap, that all of them run and that each scheduler's order is kept. The other
 * tests feed fixed inputs and compare the outputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TasksAndFunctionsTest {
    @Test
    public void dispatcherRunsEachTaskOnceInOrderOneAtATime() throws Exception {
        ExecutorService executor = Executors.newFixedThreadPool(4);
        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
        List<Integer> ran = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        // Counts tasks that start while another is still running; any overlap means the dispatcher
        // ran two at once.
        AtomicInteger overlaps = new AtomicInteger();
        Thread[] schedulers = new Thread[4];
        for (int t = 0; t < schedulers.length; t++) {
            // Each id is the scheduler index times 1000 plus i; since i stays below 1000, id /
            // 1000 recovers the scheduler.
            int base = t * 1000;
            schedulers[t] = new Thread(() -> {
                for (int i = 0; i < 200; i++) {
                    int id = base + i;
                    dispatcher.schedule(() -> {
                        if (running.incrementAndGet() > 1) {
                            overlaps.incrementAndGet();
                        }
                        ran.add(id);
                        running.decrementAndGet();
                    });
                }
            });
            schedulers[t].start();
        }
        for (Thread scheduler : schedulers) {
            scheduler.join();
        }
        // Shutdown lets already submitted work finish; the wait's boolean is not checked, so a
        // timeout shows up as a short count below.
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        assertEquals(0, overlaps.get());
        assertEquals(800, ran.size());
        // Tasks from different threads may interleave, but each thread's 200 ids must appear in
        // the order they were scheduled.
        for (int t = 0; t < schedulers.length; t++) {
            List<Integer> own = new ArrayList<>();
            for (int id : ran) {
                if (id / 1000 == t) {
                    own.add(id);
                }
            }
            assertEquals(200, own.size());
            for (int i = 0; i < 200; i++) {
                assertEquals(t * 1000 + i, (int) own.get(i));
            }
        }
    }

    @Test
    public void seekableInputSeeksForwardAndBack() throws Exception {
        // Each byte equals its offset, so read() after seek(n) returns n.
        byte[] bytes = new byte[32];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        SeekableDataInput input = new SeekableDataInput(new BufferedInputStream(new ByteArrayInputStream(bytes)));
        input.seek(10);
        assertEquals(10, input.read());
        // Seeking backward, from 11 to 4, must work as well as seeking forward.
        input.seek(4);
        assertEquals(4, input.read());
        input.seek(15);
        assertEquals(15, input.read());
        // Offset 40 lies past the 32 bytes, so it raises EOFException.
        assertThrows(EOFException.class, () -> input.seek(40));

        InputStream unmarkable = new InputStream() {
            @Override
            public int read() {
                return -1;
            }
        };
        // A plain InputStream does not support mark, and the constructor rejects it.
        assertThrows(IllegalArgumentException.class, () -> new SeekableDataInput(unmarkable));
    }

    @Test
    public void transformFunctionsByKind() throws Exception {
        SubElement sub = new SubElement();
        // FILTER keeps a SubElement and maps any other Element to null.
        assertSame(sub, TransformFunction.FILTER.invoke(sub));
        assertNull(TransformFunction.FILTER.invoke(new Element() { }));

        File file = new File("dir/../file");
        // The path dir/../file resolves to file under the working directory.
        assertEquals(new File("file").getCanonicalFile().getAbsolutePath(),
                ((CanonicalPath) TransformFunction.CANONICAL_PATH.invoke(file)).path);

        PreferenceKey key = new PreferenceKey("key");
        assertEquals("  key = value", TransformFunction.ENTRY_TO_STRING.invoke(new SimpleEntry(key, "value")));
        // Each entry prints as a two-space indent, the key, " = " and the value; byte arrays print
        // element by element with signed values such as -2.
        assertEquals("  key = [1, -2]",
                TransformFunction.ENTRY_TO_STRING.invoke(new SimpleEntry(key, new byte[] {1, -2})));
        // CONTEXT_CHECK returns the shared Defaults instance for any input.
        assertSame(Defaults.instance, TransformFunction.CONTEXT_CHECK.invoke("anything"));
    }

    @Test
    public void switchSupplierAndEmitFunction() {
        // Kinds 0 to 3 supply items whose index is 0, 3, 1 and 2.
        int[] expected = {0, 3, 1, 2};
        for (int kind = 0; kind < expected.length; kind++) {
            assertEquals(expected[kind], ((IndexedItem) new SwitchSupplier(kind).provide()).index);
        }

        List<Object> emitted = new ArrayList<>();
        Continuation continuation = new ResumeContinuation((arg, c) -> null, null);
        FlowCollector collector = (value, c) -> {
            emitted.add(value);
            emitted.add(c);
            return "emitted";
        };
        // The function passes the value and continuation to the collector and returns its result
        // unchanged.
        assertEquals("emitted", EmitFunction.INSTANCE.invoke(collector, "v", continuation));
        assertEquals(List.of("v", continuation), emitted);
    }
}
