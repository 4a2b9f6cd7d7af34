/*
 * Runnable that, when run, calls refresh on the panel of the RootView it was given.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

final class RefreshTask implements Runnable {

    final RootView host;

    RefreshTask(RootView host) {
        this.host = host;
    }

    public final void run() {
        host.panel.refresh();
    }

}
