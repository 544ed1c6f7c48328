/*
 * Tests the Swing binding layer through the example frame. It covers how init lays out the menu
 * bar, tool bar, main panel and status line, and how menus, the popup and the tool bar are built
 * from XML. It also covers how an action's properties, selection, enabled state and help text
 * reach each bound button. Each test gets a freshly initialized frame, disposed afterwards, plus
 * handles to the Edit menu, its Wrap item and the Wrap tool bar button.
 */
package jp.syretix.common.action.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jp.syretix.example.swing.ExampleFrame;
import jp.syretix.example.swing.ExitAction;
import jp.syretix.example.swing.FileMenuAction;
import jp.syretix.example.swing.WrapAction;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 7 and 9 to 12, through the Swing example frame. */
public class SwingActionTest {
    ExampleFrame frame;
    JMenu edit;
    JMenuItem wrapItem;
    AbstractButton wrapButton;

    @BeforeEach
    void setUp() {
        frame = new ExampleFrame();
        frame.init();
        // Edit is menu 1, after File; inside it come the Text submenu, a separator, then Wrap, and
        // Wrap is the fourth tool bar component.
        edit = frame.getJMenuBar().getMenu(1);
        wrapItem = (JMenuItem)edit.getMenuComponent(2);
        wrapButton = (AbstractButton)frame.getActionToolBar().getComponent(3);
    }

    @AfterEach
    void tearDown() {
        frame.dispose();
    }

    @Test
    void frameLaysOutTheBarsAndPanelsAndWritesHelpText() {
        assertSame(frame.getActionMenuBar(), frame.getJMenuBar());
        BorderLayout layout = (BorderLayout)frame.getContentPane().getLayout();
        assertSame(frame.getActionToolBar(), layout.getLayoutComponent(BorderLayout.NORTH));
        assertSame(frame.getMainPanel(), layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(frame.getStatus(), layout.getLayoutComponent(BorderLayout.SOUTH));
        assertTrue(frame.getAction(WrapAction.class) instanceof WrapAction);
        frame.showHelpText("hello");
        assertEquals("hello", frame.getStatus().getText());
        frame.showHelpText(null);
        // A null help text shows a single space rather than an empty label.
        assertEquals(" ", frame.getStatus().getText());
    }

    @Test
    void anActionExceptionShowsTheErrorDialog() throws Exception {
        JMenuItem upper = (JMenuItem)((JMenu)edit.getMenuComponent(0)).getMenuComponent(0);
        // Clicked on the event thread, which leaves this thread free to look for the dialog.
        SwingUtilities.invokeLater(upper::doClick);
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) dialog = (JDialog)window;
            }
        }
        assertNotNull(dialog);
        // The empty selection makes UpperCaseAction throw; the dialog's title is the exception
        // message.
        assertEquals("Select some text first.", dialog.getTitle());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    void menuBarHasMenusSubmenusItemsAndSeparators() {
        assertEquals(2, frame.getJMenuBar().getMenuCount());
        assertEquals("Edit(E)", edit.getText());
        JMenu text = (JMenu)edit.getMenuComponent(0);
        assertEquals("Text(T)", text.getText());
        assertEquals(2, text.getMenuComponentCount());
        assertTrue(edit.getMenuComponent(1) instanceof JPopupMenu.Separator);
        assertFalse(wrapItem instanceof JMenu);

        String xml = "<menubar><menu class=\"" + FileMenuAction.class.getName() + "\"><menu class=\"-\"/><menu class=\""
            + ExitAction.class.getName() + "\"/></menu><menu class=\"-\"/></menubar>";
        ActionMenuBar bar = new ActionMenuBar(xml, frame.getActionMenuBar().getMap());
        // The top-level "-" entry is not a known class and is dropped, leaving only File; inside a
        // menu, "-" becomes a separator.
        assertEquals(1, bar.getMenuCount(), "an unknown class at the top is skipped");
        assertTrue(bar.getMenu(0).getMenuComponent(0) instanceof JPopupMenu.Separator);
        assertEquals("Exit(X)", bar.getMenu(0).getItem(1).getText());
    }

    @Test
    void popupMenuIsBuiltFromItsXml() {
        JPopupMenu popup = frame.getTextArea().getComponentPopupMenu();
        assertTrue(popup instanceof ActionPopupMenu);
        JMenu menu = (JMenu)popup.getComponent(0);
        assertEquals("Edit(E)", menu.getText());
        assertEquals(4, menu.getMenuComponentCount());
        // Four entries with a separator at index 2, so the popup's Edit layout differs from the
        // bar's, where the separator is at index 1.
        assertTrue(menu.getMenuComponent(2) instanceof JPopupMenu.Separator);

        ActionPopupMenu leaves = new ActionPopupMenu("<popupmenu><menu class=\"" + ExitAction.class.getName()
            + "\"/></popupmenu>", frame.getActionMenuBar().getMap());
        assertFalse(leaves.getComponent(0) instanceof JMenu, "a leaf at the top is an item");
        assertEquals("Exit(X)", ((JMenuItem)leaves.getComponent(0)).getText());
    }

    @Test
    void toolBarHasButtonsSeparatorsAndStyles() {
        ActionToolBar bar = frame.getActionToolBar();
        assertEquals(4, bar.getComponentCount());
        assertTrue(bar.getComponent(2) instanceof javax.swing.JToolBar.Separator);
        IAction wrap = (IAction)frame.getAction(WrapAction.class);
        assertEquals("", wrapButton.getText());
        assertSame(wrap.getIcon(), wrapButton.getIcon());
        // ICON_TEXT adds the text and keeps the icon; TEXT then keeps the text and drops the icon.
        bar.setStyle(ActionToolBar.STYLE_ICON_TEXT);
        assertEquals("Wrap", wrapButton.getText());
        assertSame(wrap.getIcon(), wrapButton.getIcon());
        bar.setStyle(ActionToolBar.STYLE_TEXT);
        assertEquals("Wrap", wrapButton.getText());
        assertNull(wrapButton.getIcon());
    }

    @Test
    void bindingGivesTheActionsPropertiesAndAClickRunsIt() {
        // The menu item text has the mnemonic letter in parentheses, and the action command is the
        // action's class name.
        assertEquals("Wrap(W)", wrapItem.getText());
        assertEquals('W', wrapItem.getMnemonic());
        assertEquals("Wrap long lines", wrapItem.getToolTipText());
        assertEquals(WrapAction.class.getName(), wrapItem.getActionCommand());
        assertTrue(wrapItem.isEnabled());
        assertSame(((IAction)frame.getAction(WrapAction.class)).getIcon(), wrapItem.getIcon());

        JTextArea text = frame.getTextArea();
        // Selects "Select" (offsets 0 to 6); tool bar component 0 upper-cases it, so the text then
        // starts "SELECT some".
        text.select(0, 6);
        ((AbstractButton)frame.getActionToolBar().getComponent(0)).doClick();
        assertTrue(text.getText().startsWith("SELECT some"));
    }

    @Test
    void hoveringShowsTheHelpTextAndLeavingClearsIt() {
        // Entering the button shows the action's help text in the status line; leaving shows a
        // single space, as a null help text does.
        wrapButton.dispatchEvent(new MouseEvent(wrapButton, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals("Wrap long lines", frame.getStatus().getText());
        wrapButton.dispatchEvent(new MouseEvent(wrapButton, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        assertEquals(" ", frame.getStatus().getText());
    }

    @Test
    void actionChangesReachEveryBoundComponentAndComponentChangesTheAction() {
        IAction wrap = (IAction)frame.getAction(WrapAction.class);
        Component[] bound = { wrapItem, wrapButton };
        // One click turns wrapping on and marks every bound button selected, with the selected
        // icon.
        wrapButton.doClick();
        assertTrue(frame.getTextArea().getLineWrap());
        for (Component c : bound) {
            assertTrue(((AbstractButton)c).isSelected());
            assertSame(wrap.getSelectedIcon(), ((AbstractButton)c).getIcon());
        }
        JMenuItem late = new JMenuItem();
        // A component bound after the change takes the current selected state and icon at once.
        wrap.set(late);
        assertTrue(late.isSelected());
        assertSame(wrap.getSelectedIcon(), late.getIcon());
        // Clicking the menu item toggles back, so every bound button returns to the normal icon.
        wrapItem.doClick();
        for (Component c : bound) assertSame(wrap.getIcon(), ((AbstractButton)c).getIcon());
        assertNotSame(wrap.getIcon(), wrap.getSelectedIcon());

        // Property setters on the action are pushed to each bound component.
        wrap.setEnabled(false);
        wrap.setText("Fold");
        wrap.setToolTipText("Fold long lines");
        for (Component c : bound) {
            assertFalse(c.isEnabled());
            assertEquals("Fold long lines", ((AbstractButton)c).getToolTipText());
        }
        // Only the menu item is checked for text, because the tool bar button shows no text in the
        // default style.
        assertEquals("Fold", wrapItem.getText());

        // Binding works both ways: enabling the menu item re-enables the action and, through it,
        // the tool bar button.
        wrapItem.setEnabled(true);
        assertTrue(wrap.isEnabled());
        assertTrue(wrapButton.isEnabled());
    }
}
