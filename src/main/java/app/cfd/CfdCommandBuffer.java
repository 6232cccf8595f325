/*
 * Keeps a rolling buffer of CFD commands that never grows past 30 entries. The constructor stores
 * the product cache, the Gson instance and the scheduler settings, and creates an empty list and a
 * lock. addCommand appends and then trims from the front.
 */
package app.cfd;

import com.google.gson.Gson;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommand;

import app.socket.ProductCache;
import kotlin.jvm.internal.Intrinsics;
import core.AppSchedulers;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.locks.ReentrantLock;

public final class CfdCommandBuffer {
    public final ArrayList<CfdCommand> commands;
    public final ProductCache sink;
    public final AppSchedulers config;
    public final ReentrantLock lock;
    public final Gson gson;

    public CfdCommandBuffer(ProductCache sink, Gson gson, AppSchedulers config) {
        this.sink = sink;
        this.gson = gson;
        this.config = config;
        this.lock = new ReentrantLock();
        this.commands = new ArrayList<CfdCommand>();
    }

    public final void addCommand(CfdCommand command) {
        this.commands.add(command);
        // Example: with 30 entries, adding one gives 31, this check fails, and index 0 is removed,
        // so the buffer is back to 30.
        if (this.commands.size() <= 30) {
            return;
        }
        // Only the latest 30 commands are kept; the oldest one is dropped.
        Intrinsics.checkNotNullParameter(this.commands, "<this>");
        if (this.commands.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        this.commands.remove(0);
    }
}
