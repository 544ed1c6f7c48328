/*
 * Builds an SWT shell with a menu bar, a toolbar, a main panel and a status label. The menu bar
 * and toolbar come from XML named after the concrete class, using the action map the subclass
 * gives. init must run first, since the getters return null until it does.
 */
package jp.syretix.common.action.swt;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.action.IActionFrame;
import jp.syretix.common.swt.AbstractFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/** アクションフレーム */
public abstract class AbstractActionFrame extends AbstractFrame implements IActionFrame {
	private ActionMenuBar FActionMenuBar = null;
	private ActionToolBar FActionToolBar = null;
	private Composite FMainPanel = null;
	private Label FStatus = null;
	
	/** コンストラクタ */
	public AbstractActionFrame() {
	}
	
	/** コンストラクタ
	 * @param flag フラグ */
	public AbstractActionFrame(int flag) {
		super(flag);
	}
	
	/** コンストラクタ
	 * @param display ディスプレイ */
	public AbstractActionFrame(Display display) {
		super(display);
	}
	
	/** コンストラクタ
	 * @param display ディスプレイ
	 * @param flag フラグ */
	public AbstractActionFrame(Display display, int flag) {
		super(display, flag);
	}
	
	/** コンストラクタ
	 * @param parent 親シェル */
	public AbstractActionFrame(Shell parent) {
		super(parent);
	}
	
	/** コンストラクタ
	 * @param parent 親シェル
	 * @param flag フラグ */
	public AbstractActionFrame(Shell parent, int flag) {
		super(parent, flag);
	}
	
	public void init() {
		// For class a.b.MainFrame this reads the resource "/a/b/MainFrame.MainMenu.xml".
		FActionMenuBar = new ActionMenuBar(this.getShell(), this.getClass(), this.getActionMap());
		FActionToolBar = new ActionToolBar(this.getShell(), this.getClass(), this.getActionMap());
		// Children are created in this order so the one-column grid stacks toolbar, main panel and
		// status from top to bottom.
		FMainPanel = new Composite(this.getShell(), SWT.NONE);
		FStatus = new Label(this.getShell(), SWT.BORDER);
		this.initLayout();
	}
	
	/** レイアウトを初期化する */
	protected void initLayout() {
		// The menu bar goes on the shell itself and takes no grid cell.
		this.getShell().setMenuBar(this.getActionMenuBar().getMenu());
		// A default GridLayout has one column, so each child fills its own row.
		GridLayout shellLayout = new GridLayout();
		shellLayout.verticalSpacing = 2;
		shellLayout.horizontalSpacing = 1;
		shellLayout.marginHeight = 1;
		shellLayout.marginWidth = 1;
		this.getShell().setLayout(shellLayout);
		GridData toolGridData = new GridData(GridData.FILL_HORIZONTAL);
		toolGridData.horizontalSpan = 1;
		FActionToolBar.getToolBar().setLayoutData(toolGridData);
		// FILL_BOTH lets the main panel take all spare space, while toolbar and status only
		// stretch across.
		GridData mainGridData = new GridData(GridData.FILL_BOTH);
		mainGridData.horizontalSpan = 1;
		FMainPanel.setLayoutData(mainGridData);
		FMainPanel.setLayout(new FillLayout(SWT.VERTICAL));
		GridData statusGridData = new GridData(GridData.FILL_HORIZONTAL);
		statusGridData.horizontalSpan = 1;
		FStatus.setLayoutData(statusGridData);
	}
	
	/** @return パネル */
	public Composite getMainPanel() {
		return FMainPanel;
	}
	
	/** @return ステータス */
	public Label getStatus() {
		return FStatus;
	}
	
	/** @return アクションマップ */
	protected abstract ActionMap getActionMap();
	
	/** @return アクションメニューバー */
	public ActionMenuBar getActionMenuBar() {
		return FActionMenuBar;
	}
	
	/** @return アクションツールバー */
	public ActionToolBar getActionToolBar() {
		return this.FActionToolBar;
	}
	
	public void exception(Exception e) {
		MessageBox box = new MessageBox(this.getShell(), SWT.ICON_ERROR | SWT.OK);
		// A null message falls back to the exception's class name.
		box.setMessage(e.getMessage() != null ? e.getMessage() : e.getClass().getName());
		box.open();
		e.printStackTrace();
	}
	
	public void showHelpText(String text) {
		// Null or empty text becomes a single space rather than an empty string.
		FStatus.setText(text != null && text.length() > 0 ? text : " ");
	}
	
	public jp.syretix.common.action.IAction getAction(Class clazz) {
		// The map is fetched from getActionMap on every lookup.
		return this.getActionMap().getAction(clazz);
	}
	
}
