/*
 * Builds the single patcher window and runs its three stages: finding the instance, showing the
 * plan, and applying it. The constructor lays out the widgets and queues startDiscovery. A
 * SwingWorker runs locateInstance off the event thread, and its done method switches to
 * onInstanceFound or onDiscoveryFailed. onInstanceFound stores the mods folder and the computed
 * plan in two fields. applyPatch later reads those fields on a second worker, and the button stays
 * disabled until they are set. The button's single listener is swapped between applying the patch
 * and opening a folder chooser.
 */
package jalvovik.ui;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;
import java.util.Optional;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import jalvovik.core.ClasspathResourceLoader;
import jalvovik.core.InstanceLocator;
import jalvovik.core.ModpackManifest;
import jalvovik.core.PatchApplier;
import jalvovik.core.PatchPlan;
import jalvovik.core.PlannedChange;

/**
 * The entire user-facing surface of this program: one plain window with a
 * status line, a checklist of planned changes, and one big button.
 *
 * If the instance can't be found automatically, the button turns into a
 * folder picker for the instance folder.
 */
public final class PatcherFrame extends JFrame {

    /**
     * Compared exactly with the trimmed name= value read from each instance.cfg.
     */
    private static final String TARGET_INSTANCE_NAME = "Create X Cobblemon";

    private final JLabel statusLabel = new JLabel("Looking for your Minecraft installation...");
    private final DefaultListModel<String> checklistModel = new DefaultListModel<>();
    private final JList<String> checklist = new JList<>(checklistModel);
    private final JButton actionButton = new JButton("Fix My Game");
    private final JProgressBar progressBar = new JProgressBar();

    /**
     * Written on the event thread in onInstanceFound and read by the background worker in
     * applyPatch.
     */
    private File resolvedModsDir;
    private List<PlannedChange> plannedChanges = List.of();

    public PatcherFrame() {
        super("Prism Patcher");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(520, 420);
        setLocationRelativeTo(null);

        JPanel content = new JPanel(new BorderLayout(12, 12));
        content.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));

        content.add(statusLabel, BorderLayout.NORTH);
        content.add(new JScrollPane(checklist), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new BorderLayout(8, 8));
        progressBar.setVisible(false);
        bottom.add(progressBar, BorderLayout.NORTH);
        // Stays disabled until discovery has a plan, so applyPatch never runs with resolvedModsDir
        // still null.
        actionButton.setEnabled(false);
        actionButton.addActionListener(e -> applyPatch());
        bottom.add(actionButton, BorderLayout.SOUTH);
        content.add(bottom, BorderLayout.SOUTH);

        setContentPane(content);

        // Queued so discovery starts only after the frame has been built and shown.
        SwingUtilities.invokeLater(this::startDiscovery);
    }

    private void startDiscovery() {
        new SwingWorker<Optional<InstanceLocator.FoundInstance>, Void>() {
            @Override
            protected Optional<InstanceLocator.FoundInstance> doInBackground() {
                // Runs off the event thread because the fallback scan can walk large parts of the
                // disk.
                return locateInstance();
            }

            @Override
            protected void done() {
                try {
                    // get rethrows any failure from doInBackground wrapped in an
                    // ExecutionException, and the catch below treats that the same as not found.
                    Optional<InstanceLocator.FoundInstance> result = get();
                    if (result.isPresent()) {
                        onInstanceFound(result.get().modsDir());
                    } else {
                        onDiscoveryFailed();
                    }
                } catch (Exception e) {
                    onDiscoveryFailed();
                }
            }
        }.execute();
    }

    private Optional<InstanceLocator.FoundInstance> locateInstance() {
        List<File> defaults = InstanceLocator.defaultInstancesFolders(
                System.getProperty("user.home"),
                System.getenv("APPDATA"),
                System.getProperty("os.name"));
        // Only default folders that really exist are searched.
        Optional<InstanceLocator.FoundInstance> byDefault =
                InstanceLocator.findInstanceByName(
                        defaults.stream().filter(File::isDirectory).toList(),
                        TARGET_INSTANCE_NAME);
        if (byDefault.isPresent()) {
            return byDefault;
        }

        // Fallback scan of every filesystem root, five levels deep; from "/",
        // home/user/.local/share/PrismLauncher is reached with depth 0, which is still checked
        // before the depth stop.
        List<File> scanned = InstanceLocator.scanForInstancesFolders(List.of(File.listRoots()), 5);
        return InstanceLocator.findInstanceByName(scanned, TARGET_INSTANCE_NAME);
    }

    private void onInstanceFound(File modsDir) {
        resolvedModsDir = modsDir;
        // The plan is computed on the event thread from a single listing of the folder.
        plannedChanges = PatchPlan.compute(modsDir, ModpackManifest.currentRules());

        // modsDir is <instance>/minecraft/mods, so two parents up gives the instance folder name;
        // ".../instances/MyPack/minecraft/mods" shows "MyPack".
        statusLabel.setText("Found: " + modsDir.getParentFile().getParentFile().getName());
        checklistModel.clear();

        // Clears every listener before adding applyPatch, so the chooser handler from
        // onDiscoveryFailed is dropped and the button never ends up with two apply handlers.
        for (var listener : actionButton.getActionListeners()) {
            actionButton.removeActionListener(listener);
        }
        actionButton.addActionListener(e -> applyPatch());

        // With nothing to change the button stays disabled, so an empty plan is never applied.
        if (plannedChanges.isEmpty()) {
            checklistModel.addElement("Everything looks good — no changes needed!");
            actionButton.setEnabled(false);
        } else {
            for (PlannedChange change : plannedChanges) {
                checklistModel.addElement(change.description());
            }
            actionButton.setEnabled(true);
        }
    }

    private void onDiscoveryFailed() {
        statusLabel.setText("We couldn't find your Minecraft installation automatically.");
        checklistModel.clear();
        // The same button is reused as the folder picker until an instance is chosen.
        actionButton.setText("Select Instance Folder...");
        for (var listener : actionButton.getActionListeners()) {
            actionButton.removeActionListener(listener);
        }
        actionButton.addActionListener(e -> browseForInstance());
        actionButton.setEnabled(true);
    }

    private void browseForInstance() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle("Select your Create X Cobblemon instance folder");
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File selected = chooser.getSelectedFile();
        // Expects the instance folder itself, not its mods folder.
        File modsDir = new File(selected, "minecraft/mods");
        if (!modsDir.isDirectory()) {
            statusLabel.setText("That doesn't look like a Prism instance folder (no minecraft/mods found).");
            return;
        }
        // Restores the label here; onInstanceFound rewires the listener.
        actionButton.setText("Fix My Game");
        onInstanceFound(modsDir);
    }

    private void applyPatch() {
        // Disabling the button blocks a second apply while the worker runs, and done never enables
        // it again.
        actionButton.setEnabled(false);
        progressBar.setVisible(true);
        progressBar.setIndeterminate(true);

        new SwingWorker<PatchApplier.ApplyResult, Void>() {
            @Override
            protected PatchApplier.ApplyResult doInBackground() {
                // Reads the fields at the moment the worker runs, which is after onInstanceFound
                // has set them.
                return PatchApplier.apply(resolvedModsDir, plannedChanges, new ClasspathResourceLoader());
            }

            @Override
            protected void done() {
                progressBar.setVisible(false);
                try {
                    PatchApplier.ApplyResult result = get();
                    if (result.allSucceeded()) {
                        statusLabel.setText("All fixed! You can launch Minecraft now.");
                        checklistModel.clear();
                        checklistModel.addElement("Done!");
                    } else {
                        // On partial failure the user sees where the backup was written instead of
                        // a list of the failed changes.
                        statusLabel.setText("Something went wrong. Your files were backed up to:");
                        checklistModel.clear();
                        checklistModel.addElement(result.backupDir().getAbsolutePath());
                        checklistModel.addElement("Nothing was deleted permanently.");
                    }
                } catch (Exception e) {
                    // Reached when get throws, for example an exception from apply wrapped in an
                    // ExecutionException.
                    statusLabel.setText("Something went wrong: " + e.getMessage());
                }
            }
        }.execute();
    }
}
