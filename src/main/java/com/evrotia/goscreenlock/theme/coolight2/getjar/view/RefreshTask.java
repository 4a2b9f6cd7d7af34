package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

final class RefreshTask implements Runnable {

    final ThemeHost host;

    RefreshTask(ThemeHost host) {
        this.host = host;
    }

    public final void run() {
        host.panel.refresh();
    }

}
