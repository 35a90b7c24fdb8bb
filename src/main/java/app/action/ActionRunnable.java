/*
 * Packages an ActionHandler together with one EventData so the handle call can be handed to
 * anything that accepts a Runnable and made later.
 */
package app.action;

import app.rollout.EventData;

import handler.ActionHandler;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final ActionHandler target;
    public final EventData argument;

    public ActionRunnable(ActionHandler handler, EventData data, int mode) {
        this.mode = mode;
        this.target = handler;
        this.argument = data;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EventData argument = this.argument;
        ActionHandler target = this.target;
        // Both branches make the same call, so every mode value hands argument to target.handle
        // once.
        switch (mode) {
            case 0:
                target.handle(argument);
                return;
            default:
                target.handle(argument);
                return;
        }
    }
}
