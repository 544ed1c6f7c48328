/*
 * SWT example window: a shell holding a multi-line Text widget whose popup menu comes from actions
 * built from this class's ACTION_ fields. getActionMap creates and prepares that map once, on
 * first use. init runs the base init, then adds the Text to the main panel and attaches the popup.
 * main drives the SWT event loop until the shell is disposed.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.action.swt.AbstractActionFrame;
import jp.syretix.common.action.swt.ActionPopupMenu;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/** SWT の例(メニューバー、ツールバー、ポップアップメニュー、ステータス) */
public class ExampleFrame extends AbstractActionFrame {
	public static Class ACTION_FILE_MENU = FileMenuAction.class;
	public static Class ACTION_EXIT = ExitAction.class;
	public static Class ACTION_EDIT_MENU = EditMenuAction.class;
	public static Class ACTION_TEXT_MENU = TextMenuAction.class;
	public static Class ACTION_UPPER_CASE = UpperCaseAction.class;
	public static Class ACTION_CLEAR = ClearAction.class;
	public static Class ACTION_READ_ONLY = ReadOnlyAction.class;
	
	private ActionMap FActionMap = null;
	private Text FText = null;
	
	/** コンストラクタ
	 * @param display ディスプレイ */
	public ExampleFrame(Display display) {
		super(display);
		this.getShell().setText("SWT action example");
	}
	
	/** @return アクションマップ(初回に作成して初期化) */
	protected ActionMap getActionMap() {
		if (FActionMap == null) {
			FActionMap = new ActionMap(ExampleFrame.class, "ACTION_", new Object[] { this });
			FActionMap.prepare();
		}
		return FActionMap;
	}
	
	/** 初期化(テキストとポップアップメニューを追加) */
	public void init() {
		super.init();
		// Created in init rather than in the constructor, so getText returns null until init has
		// run.
		FText = new Text(this.getMainPanel(), SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		FText.setText("Select some text, then choose Edit > Text > Upper case.");
		FText.setMenu(new ActionPopupMenu(this.getShell(), ExampleFrame.class, this.getActionMap()).getMenu());
	}
	
	/** @return テキスト */
	public Text getText() {
		return FText;
	}
	
	public static void main(String[] args) {
		Display display = new Display();
		ExampleFrame frame = new ExampleFrame(display);
		frame.init();
		frame.getShell().setSize(480, 320);
		frame.getShell().open();
		// readAndDispatch returns false when no event is waiting, so the thread sleeps instead of
		// spinning; the loop ends once the shell is disposed, for example by ExitAction.
		while (!frame.getShell().isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
	
}
