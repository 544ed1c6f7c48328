/*
 * Tests drive an SWT example frame built on one shared Display. setUp builds and initialises a
 * fresh frame for each test and picks out the edit menu, the read-only menu item and the read-only
 * tool item by position. tearDown disposes the shell. The tests check the shell layout, the menu
 * and toolbar structure, the toolbar styles, the texts bound from the actions, the help text shown
 * on arming, and that selecting either widget runs one action whose changes reach both.
 */
package jp.syretix.common.action.swt;

import static org.junit.jupiter.api.Assertions.*;

import jp.syretix.example.swt.ClearAction;
import jp.syretix.example.swt.ExampleFrame;
import jp.syretix.example.swt.ReadOnlyAction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 13 to 16, through the SWT example frame, on one Display. */
public class SwtActionTest {
	/**
	 * Created once for the whole class, so each test's frame is built on this same Display.
	 */
	static final Display DISPLAY = new Display();
	ExampleFrame frame;
	Menu edit;
	MenuItem readOnlyItem;
	ToolItem readOnlyTool;

	@BeforeEach
	void setUp() {
		frame = new ExampleFrame(DISPLAY);
		frame.init();
		// Menu bar item 1 is the edit cascade. Inside it, item 0 is the text cascade, item 1 a
		// separator and item 2 the read-only entry. On the toolbar, item 2 is a separator, so item
		// 3 is the read-only button.
		edit = frame.getShell().getMenuBar().getItem(1).getMenu();
		readOnlyItem = edit.getItem(2);
		readOnlyTool = frame.getActionToolBar().getToolBar().getItem(3);
	}

	@AfterEach
	void tearDown() {
		// Disposing the shell after each test lets the next test build its frame from scratch.
		frame.getShell().dispose();
	}

	@Test
	void frameLaysOutTheShellAndWritesHelpText() {
		assertSame(frame.getActionMenuBar().getMenu(), frame.getShell().getMenuBar());
		assertTrue(frame.getShell().getChildren()[0] instanceof ToolBar);
		assertTrue(frame.getShell().getChildren()[1] instanceof Composite);
		// The shell's children are expected in order: toolbar, content composite, then the status
		// line.
		assertSame(frame.getStatus(), frame.getShell().getChildren()[2]);
		assertTrue(frame.getAction(ClearAction.class) instanceof ClearAction);
		frame.showHelpText("hello");
		assertEquals("hello", frame.getStatus().getText());
		frame.showHelpText(null);
		// A null help text leaves a single space in the status line, not an empty one.
		assertEquals(" ", frame.getStatus().getText());
	}

	@Test
	void anActionExceptionShowsTheErrorMessageBox() {
		frame.getShell().open();
		// shown[0] records that the timer fired; shown[1] is set once the selection returns and
		// stops the timer from rescheduling.
		boolean[] shown = { false, false };
		// Every second, posts an Enter key down and up to answer the modal message box, then
		// reschedules itself.
		DISPLAY.timerExec(1000, new Runnable() {
			public void run() {
				if (shown[1]) return;
				shown[0] = true;
				Event key = new Event();
				key.type = SWT.KeyDown;
				key.character = SWT.CR;
				key.keyCode = SWT.CR;
				DISPLAY.post(key);
				key.type = SWT.KeyUp;
				// The same event is reused, with only its type changed, for the key release.
				DISPLAY.post(key);
				DISPLAY.timerExec(1000, this);
			}
		});
		MenuItem upper = edit.getItem(0).getMenu().getItem(0);
		// The upper-case action ends in the error box, whose modal loop blocks this call until
		// Enter answers it, so shown[0] proves the box was open.
		upper.notifyListeners(SWT.Selection, new Event());
		shown[1] = true;
		assertTrue(shown[0], "the message box held the action until it was answered");
	}

	@Test
	void menusHaveCascadesItemsAndSeparators() {
		assertEquals(2, frame.getShell().getMenuBar().getItemCount());
		MenuItem text = edit.getItem(0);
		assertEquals(SWT.CASCADE, text.getStyle() & SWT.CASCADE);
		assertEquals("Text(&T)", text.getText());
		assertEquals(2, text.getMenu().getItemCount());
		assertEquals(SWT.SEPARATOR, edit.getItem(1).getStyle() & SWT.SEPARATOR);
		assertEquals(SWT.PUSH, readOnlyItem.getStyle() & SWT.PUSH);

		// The popup is built from the frame class and the menu bar's action map; it is expected to
		// have four items with a separator at index 2.
		Menu popup = new ActionPopupMenu(frame.getShell(), ExampleFrame.class, frame.getActionMenuBar().getMap()).getMenu();
		assertEquals(4, popup.getItemCount());
		assertEquals("Upper case(&U)", popup.getItem(0).getText());
		assertEquals(SWT.SEPARATOR, popup.getItem(2).getStyle() & SWT.SEPARATOR);
	}

	@Test
	void toolItemsCarryTheToolBarsStyle() {
		ToolBar bar = frame.getActionToolBar().getToolBar();
		assertEquals(4, bar.getItemCount());
		assertEquals(SWT.SEPARATOR, bar.getItem(2).getStyle() & SWT.SEPARATOR);
		// Icon style is stored on each tool item under the "toolbar.style" data key, and it leaves
		// the text empty while an image is set.
		assertEquals(Integer.valueOf(ActionToolBar.STYLE_ICON), readOnlyTool.getData("toolbar.style"));
		assertEquals("", readOnlyTool.getText());
		assertNotNull(readOnlyTool.getImage());

		// A one-button toolbar is enough to compare the text style with the icon-and-text style.
		String xml = "<toolbar><button class=\"" + ReadOnlyAction.class.getName() + "\"/></toolbar>";
		ActionToolBar text = new ActionToolBar(frame.getShell());
		text.setStyle(ActionToolBar.STYLE_TEXT);
		text.init(xml, frame.getActionMenuBar().getMap());
		assertEquals("Read only", text.getToolBar().getItem(0).getText());
		assertNull(text.getToolBar().getItem(0).getImage());
		ActionToolBar both = new ActionToolBar(frame.getShell());
		both.setStyle(ActionToolBar.STYLE_ICON_TEXT);
		both.init(xml, frame.getActionMenuBar().getMap());
		assertEquals("Read only", both.getToolBar().getItem(0).getText());
		assertNotNull(both.getToolBar().getItem(0).getImage());
	}

	@Test
	void bindingGivesTheTextsAndArmingShowsTheHelpText() {
		assertEquals("Read only(&R)", readOnlyItem.getText());
		assertEquals("Lock the text against changes", readOnlyTool.getToolTipText());
		assertTrue(readOnlyItem.isEnabled());
		readOnlyItem.notifyListeners(SWT.Arm, new Event());
		assertEquals("Lock the text against changes", frame.getStatus().getText());
	}

	@Test
	void selectingRunsTheActionAndChangesReachEveryBoundWidget() {
		// The menu icon's colour before any toggle, used to check the image returns after the
		// second toggle.
		RGB green = colour(readOnlyItem.getImage());
		Image replaced = readOnlyTool.getImage();
		readOnlyTool.notifyListeners(SWT.Selection, new Event());
		assertFalse(frame.getText().getEditable());
		assertTrue(replaced.isDisposed(), "the image shown before is disposed");
		assertEquals(new RGB(255, 255, 255), colour(readOnlyItem.getImage()), "check.png while selected");
		assertEquals(new RGB(255, 255, 255), colour(readOnlyTool.getImage()));
		readOnlyItem.notifyListeners(SWT.Selection, new Event());
		assertTrue(frame.getText().getEditable());
		assertEquals(green, colour(readOnlyTool.getImage()));

		IAction action = (IAction)frame.getAction(ReadOnlyAction.class);
		// Changes made on the action reach both widgets; the menu keeps its "(&R)" mnemonic suffix
		// while the icon-style tool item keeps empty text.
		action.setEnabled(false);
		action.setText("Lock");
		assertFalse(readOnlyItem.isEnabled());
		assertFalse(readOnlyTool.isEnabled());
		assertEquals("Lock(&R)", readOnlyItem.getText());
		assertEquals("", readOnlyTool.getText());
		Image last = readOnlyTool.getImage();
		frame.getShell().dispose();
		assertTrue(last.isDisposed(), "and the last one with its widget");
	}

	static RGB colour(Image image) {
		// Looks up the pixel at (8, 8) through the palette, so the image must be at least 9 by 9
		// pixels.
		return image.getImageData().palette.getRGB(image.getImageData().getPixel(8, 8));
	}
}
