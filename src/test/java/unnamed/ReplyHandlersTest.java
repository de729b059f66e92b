/*
 * Tests two reply helpers. CertNameFetcher answers with one field of a certificate's distinguished
 * name or with an error list. ResultCallback forwards a result either to a Responder or to every
 * waiter registered under a key. fetch() runs the fetcher on a single-name argument list and
 * requires exactly one reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.http.SslCertificate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyHandlersTest {
    private static final String NAME = "CN=example.org, O=Example Org, OU=Web";

    private static List<Object> fetch(int kind, SslCertificate.DName name) {
        List<Object> replies = new ArrayList<>();
        new CertNameFetcher(null, kind).apply(List.of(name), replies::add);
        assertEquals(1, replies.size());
        return replies;
    }

    @Test
    public void certNameFetcherRepliesWithTheChosenFieldOrAnErrorList() {
        SslCertificate cert = new SslCertificate(NAME, "CN=issuer", "20260101000000Z", "20270101000000Z");
        SslCertificate.DName name = cert.getIssuedTo();
        // Kinds 0 to 3 pick the common name, the full name, the organisation and the unit.
        assertEquals(List.of(List.of("example.org")), fetch(0, name));
        assertEquals(List.of(List.of(NAME)), fetch(1, name));
        assertEquals(List.of(List.of("Example Org")), fetch(2, name));
        assertEquals(List.of(List.of("Web")), fetch(3, name));

        // Both accessors throw, so that each error shape is reached.
        SslCertificate.DName failing = cert.new DName(NAME) {
            @Override
            public String getCName() {
                throw new DetailedException("E_READ", "unreadable", 42);
            }

            @Override
            public String getDName() {
                throw new IllegalStateException("broken", new RuntimeException("root"));
            }
        };
        // A DetailedException becomes a list of its code, message and details.
        assertEquals(List.of(List.of("E_READ", "unreadable", 42)), fetch(0, failing));
        List error = (List) fetch(1, failing).get(0);
        // Any other exception becomes its simple class name, its toString, and a string holding
        // its cause and stack trace.
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: broken", error.get(1));
        String details = (String) error.get(2);
        assertTrue(details, details.startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
        assertTrue(details.contains("at unnamed.ReplyHandlersTest"));
    }

    @Test
    public void resultCallbackAnswersTheResponderAndEachWaiterOnce() {
        List<Object> replies = new ArrayList<>();
        ResultCallback toResponder = new ResultCallback(0, (Responder) replies::add);
        Result loaded = new Result(0);
        toResponder.accept(loaded);
        // A null result is not passed through; the responder gets a Result with code -3 instead.
        toResponder.accept(null);
        assertEquals(loaded, replies.get(0));
        assertEquals(-3, ((Result) replies.get(1)).code);

        List<String> calls = new ArrayList<>();
        ArrayList<Consumer> waiting = new ArrayList<>();
        waiting.add(result -> calls.add("first " + ((Result) result).code));
        waiting.add(result -> calls.add("second " + ((Result) result).code));
        // PENDING is static, so the test uses a key that the first delivery removes again.
        PendingRegistry.PENDING.put("Roboto", waiting);
        ResultCallback toWaiters = new ResultCallback(1, "Roboto");
        toWaiters.accept(new Result(1));
        // Waiters run in list order and the key is then dropped, so a second result and an unknown
        // key reach nobody.
        assertEquals(List.of("first 1", "second 1"), calls);
        assertFalse(PendingRegistry.PENDING.containsKey("Roboto"));
        toWaiters.accept(new Result(2));
        new ResultCallback(1, "Unknown").accept(new Result(3));
        assertEquals(2, calls.size());
    }
}
