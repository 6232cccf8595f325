/*
 * Continuation for RemoteRepository.markArticleRead: invokeSuspend writes the result, sets the
 * sign bit of state and calls markArticleRead with null and this frame, returning its value.
 */
package app.coroutine;

import async.Resumable;

import asyncframe.SuspendFrame;

public final class MarkArticleReadContinuation extends SuspendFrame {
    public Object result;
    public int state;
    public final RemoteRepository owner;

    public MarkArticleReadContinuation(RemoteRepository owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.markArticleRead(null, this);
    }
}
