/*
 * Handler callback that takes what codes 0 and 1, each first handing the message object to the
 * same step; any other code returns false so the Handler's own handleMessage gets it.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0;

public final class MessageCallback implements Handler.Callback
{
    @Override
    public final boolean handleMessage(Message message)
    {
        int what = message.what;
        if (what == 0)
        {
            AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0.m(message.obj);
            throw null;
        }
        if (what == 1)
        {
            AlertController$ButtonHandler$$ExternalSyntheticThrowCCEIfNotNull0.m(message.obj);
            throw null;
        }
        return false;
    }
}
