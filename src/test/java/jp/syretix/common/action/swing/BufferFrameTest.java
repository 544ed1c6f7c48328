/*
 * Checks that a frame built on AbstractActionBufferFrame, with one ACTION_ field and a lazily
 * prepared ActionMap as in the example, gets a menu bar, a tool bar and help text in its status
 * line, and runs its action on a click.
 */
package jp.syretix.common.action.swing;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenuItem;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;
import jp.syretix.common.action.IActionFrame;

import org.junit.jupiter.api.Test;

/** Job 8: a frame on BufferFrame, built the same way as the example. */
public class BufferFrameTest {

    public static class Frame extends AbstractActionBufferFrame {
        public static Class ACTION_CLOSE = CloseAction.class;
        private ActionMap FActionMap = null;

        protected ActionMap getActionMap() {
            if (FActionMap == null) {
                FActionMap = new ActionMap(Frame.class, "ACTION_", new Object[] { this });
                FActionMap.prepare();
            }
            return FActionMap;
        }
    }

    public static class CloseAction extends AbstractAction {
        private final Frame FFrame;
        public CloseAction(Frame pFrame) { FFrame = pFrame; }
        protected IActionFrame getActionFrame() { return FFrame; }
        public Object doActionPerformedChain(IActionEvent pEvent, Object pObject, IActionChain pChain) {
            FFrame.dispose();
            return pChain.nextChain(pEvent, pObject);
        }
    }

    @Test
    void bufferFrameBuildsItsBarsAndRunsItsActions() {
        Frame frame = new Frame();
        frame.init();
        // addNotify makes the frame displayable without showing it, so the later dispose by
        // CloseAction shows up as isDisplayable turning false.
        frame.addNotify();
        assertSame(frame.getActionMenuBar(), frame.getJMenuBar());
        // The one action gives one menu with one item and one tool bar button.
        assertEquals(1, frame.getJMenuBar().getMenu(0).getItemCount());
        assertEquals(1, frame.getActionToolBar().getComponentCount());
        // showHelpText on the action puts its help text into the frame's status label.
        frame.getAction(CloseAction.class).showHelpText();
        assertEquals("Close", frame.getStatus().getText());
        ((JMenuItem)frame.getJMenuBar().getMenu(0).getItem(0)).doClick();
        assertFalse(frame.isDisplayable());
    }
}
