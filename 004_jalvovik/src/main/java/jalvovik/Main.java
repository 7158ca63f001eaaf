/*
 * Starts the program by building and showing the patcher window on the Swing event thread.
 */
package jalvovik;

import javax.swing.SwingUtilities;

import jalvovik.ui.PatcherFrame;

public final class Main {
    private Main() {}

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new PatcherFrame().setVisible(true));
    }
}
