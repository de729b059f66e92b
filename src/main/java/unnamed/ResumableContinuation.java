/*
 * getContext gives where the continuation runs; resumeWith resumes it directly, without the token
 * step.
 */
package unnamed;

/**
 * A continuation that is resumed in two steps: tryResume, then completeResume with its token.
 */
public interface ResumableContinuation {
    ExecutionContext getContext();

    void completeResume(Object token);

    ResumeToken tryResume(Object value, Callback onCancellation);

    void resumeWith(Object result);
}
