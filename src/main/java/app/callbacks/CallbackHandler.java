/*
 * Handles messages for a ChartState: only what code 0 is taken, working on the message object and
 * then on the state's pending message while holding the state's lock.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0;

import state.ChartState;

public final class CallbackHandler implements Handler.Callback
{
    public final ChartState owner;
    
    public CallbackHandler(ChartState owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public final boolean handleMessage(Message msg)
    {
        if (msg.what != 0)
        {
            // Returning false leaves every other what code to the Handler's own handleMessage.
            return false;
        } else
        {
            ChartState owner = this.owner;
            AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0.m(msg.obj);
            Object lock = owner.lock;
            synchronized (lock)
            {
                AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0.m(owner.pendingMessage);
                throw null;
            }
        }
    }
}
