/*
 * Tests small coroutine building blocks by setting their fields directly instead of running a
 * scheduler. It covers a job child node removing itself from its job, the copy and default rules
 * of CompletedContinuation, a delegate that resumes a task once and releases a mutex, semaphore
 * slot clearing, and two continuations that store a result and call back into their owner. Helpers
 * build a child node wired to a job and to a recording list, and link nodes into a doubly linked
 * ring.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class CoroutinePartsTest {
    private static JobChildNode node(JobHandle job, List<Object> parents) {
        // The handler appends whatever it receives, so the list's contents show what handle()
        // passed on.
        JobChildNode node = new JobChildNode(parents::add);
        node.job = job;
        return node;
    }

    private static void link(JobBase a, JobBase b) {
        a.next = b;
        b.prev = a;
    }

    @Test
    public void jobChildNodeLeavesItsJobAndRelaysCancellation() {
        JobHandle job = new JobHandle();
        List<Object> parents = new ArrayList<>();
        JobChildNode node = node(job, parents);
        job.state = node;
        // When the job's state is the node itself, completion replaces it with the shared empty
        // state; when the state is another node, nothing changes.
        node.notifyCompletion();
        assertSame(DebugUtils.EMPTY_STATE, job.getState());

        JobChildNode other = node(job, parents);
        job.state = other;
        node.notifyCompletion();
        assertSame(other, job.getState());

        NodeList head = new NodeList();
        // Builds the ring head, node, other and back to head, so the node sits between two
        // neighbours.
        link(head, node);
        link(node, other);
        link(other, head);
        job.state = head;
        // Removing the middle node joins its neighbours and leaves a marker in its next link that
        // points at the old successor.
        node.notifyCompletion();
        assertSame(other, ((NodeMarker) node.nextNode()).node);
        assertSame(other, head.next);
        assertSame(head, other.prev);

        // A node whose job was never set fails with the lateinit message.
        IllegalStateException unset = assertThrows(IllegalStateException.class, new JobChildNode(null)::requireJob);
        assertEquals("lateinit property job has not been initialized", unset.getMessage());

        // Both calls report the cancellation as handled, but only a failure that is not a
        // cancellation is stored as the job's cause.
        assertTrue(node.childCancelled(new CancellationException()));
        assertNull(job.cause);
        RuntimeException failure = new RuntimeException("child failed");
        assertTrue(node.childCancelled(failure));
        assertSame(failure, job.cause);
        node.handle(failure);
        assertEquals(List.of(job), parents);
    }

    @Test
    public void completedContinuationMasksCopiesAndCompares() {
        DisposeOnCancel handler = new DisposeOnCancel(null);
        Callback onCancel = arg -> null;
        CancellationException cause = new CancellationException("c");
        CompletedContinuation masked = new CompletedContinuation("r", handler, onCancel, cause, 6);
        // In the form that takes an int, the fourth argument is the cancel cause and set bits fall
        // back to defaults: 6 (2 and 4) drops the handler and onCancellation, and 0x10 drops the
        // cause.
        assertEquals(new CompletedContinuation("r", null, null, null, cause), masked);
        assertNull(new CompletedContinuation("r", handler, onCancel, cause, 0x10).cancelCause);

        CompletedContinuation source = new CompletedContinuation("r", handler, onCancel, "idem", cause);
        DisposeOnCancel otherHandler = new DisposeOnCancel(null);
        // For copy, bit 2 keeps the source's handler and bit 0x10 keeps its cause, so 0x12 returns
        // an equal value; with 0 both come from the arguments and everything else from the source.
        assertEquals(source, CompletedContinuation.copy(source, otherHandler, null, 0x12));
        CompletedContinuation copied = CompletedContinuation.copy(source, otherHandler, null, 0);
        assertEquals(new CompletedContinuation("r", otherHandler, onCancel, "idem", null), copied);
        assertNotEquals(source, copied);

        // hashCode folds the five fields with multiplier 31 and counts null as 0.
        assertEquals(0, new CompletedContinuation(null, null, null, null, null).hashCode());
        assertEquals(((("r".hashCode() * 31 + handler.hashCode()) * 31 + onCancel.hashCode()) * 31
                + "idem".hashCode()) * 31 + cause.hashCode(), source.hashCode());
        assertEquals("CompletedContinuation(result=r, cancelHandler=DisposeOnCancel[null], onCancellation="
                + onCancel + ", idempotentResume=idem, cancelCause=" + cause + ")", source.toString());
    }

    @Test
    public void continuationDelegateResumesOnceAndReleasesTheLock() {
        CancellableTask task = new CancellableTask(new ExecutionContext());
        MutexLock lock = new MutexLock();
        lock.owner = "first";
        ContinuationDelegate waiter = new ContinuationDelegate(lock, task);
        // The first resume yields a token and clears the lock's owner; a second attempt returns
        // null and leaves the new owner alone.
        ResumeToken token = waiter.tryResume(ResumeValue.INSTANCE, null);
        assertNotNull(token);
        assertNull(lock.owner);
        lock.owner = "second";
        assertNull(waiter.tryResume(ResumeValue.INSTANCE, null));
        assertEquals("second", lock.owner);

        // Completing with the token hands the resumed value to the task.
        waiter.completeResume(token);
        assertSame(ResumeValue.INSTANCE, task.result);
        assertSame(task.context, waiter.getContext());
        waiter.resumeWith("later");
        assertEquals("later", task.result);
        SemaphoreSegment segment = new SemaphoreSegment(0, null, 0);
        // The delegate passes cancellation registration to the task with the same segment and slot
        // index.
        waiter.invokeOnCancellation(segment, 3);
        assertSame(segment, task.segment);
        assertEquals(3, task.index);

        task.onCancellation.invoke(null);
        assertNull(lock.owner);
    }

    @Test
    public void semaphoreSegmentIsRemovedOnceEverySlotIsCleared() {
        SemaphoreSegment segment = new SemaphoreSegment(1, null, 0);
        // Clearing slot 2 stores the cancelled marker there and touches no other slot.
        segment.clearSlot(2, null);
        assertSame(SemaphoreConstants.CANCELLED, segment.slots.get(2));
        assertNull(segment.slots.get(3));
        // The segment counts as removed only once all SEGMENT_SIZE slots are cleared.
        for (int i = 0; i < SemaphoreConstants.SEGMENT_SIZE; i++) {
            if (i != 2) {
                assertEquals(false, segment.isRemoved());
                segment.clearSlot(i, null);
            }
        }
        assertTrue(segment.isRemoved());
        assertEquals(false, new SemaphoreSegment(2, segment, 1).isRemoved());
    }

    @Test
    public void continuationsKeepTheResultAndReenterTheirOwner() {
        List<Object> calls = new ArrayList<>();
        ResumeContinuation resume = new ResumeContinuation((arg, c) -> calls.add(c) ? "again" : null, null);
        // invokeSuspend stores the result, makes the label negative and calls the owner lambda
        // with itself, returning what the lambda returns.
        assertEquals("again", resume.invokeSuspend("r1"));
        assertEquals("r1", resume.result);
        assertTrue(resume.labelBits < 0);

        SuspendingTask task = new SuspendingTask((flag, c) -> calls.add(flag) && calls.add(c) ? "again" : null);
        SuspendContinuation suspended = new SuspendContinuation(task, resume);
        // The suspend form does the same but calls the task with false and itself; the order of
        // entries in calls shows both calls back.
        assertEquals("again", suspended.invokeSuspend("r2"));
        assertEquals("r2", suspended.result);
        assertTrue(suspended.label < 0);
        assertEquals(List.of(resume, false, suspended), calls);
    }
}
