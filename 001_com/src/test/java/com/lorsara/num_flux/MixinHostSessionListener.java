package com.lorsara.num_flux;

import mixinhost.MixinHost;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mixin host before JUnit looks at any test class, since a game class that loads
 * before the host starts stays unpatched.
 */
public class MixinHostSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Called when the launcher session opens, before discovery, so the host is up first.
        MixinHost.start();
    }
}
