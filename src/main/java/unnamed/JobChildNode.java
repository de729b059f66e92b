/*
 * Links a child job to its parent completion node: cancellation of the child is reported to the
 * parent job, and the parent's completion is passed down to the child.
 */
package unnamed;

public final class JobChildNode extends CompletionNode implements ChildLink {
    public final ChildTask childJob;

    public JobChildNode(ChildTask childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return requireJob().notifyChildCancelled(cause);
    }

    @Override
    public final void handle(Throwable cause) {
        // The cause argument is ignored, and the child receives the job from requireJob instead.
        this.childJob.parentCancelled(requireJob());
    }
}
