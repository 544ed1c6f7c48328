package jp.syretix.common.action.swt;

import jp.syretix.common.action.ActionMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Decorations;

/** メニューバー */
public class ActionMenuBar extends AbstractActionMenu {
	
	/** コンストラクタ
	 * @param parent 親 */
	public ActionMenuBar(Decorations parent) {
		super(parent);
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param xml メニュー定義のXML */
	public ActionMenuBar(Decorations parent, String xml) {
		super(parent, xml);
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param map アクションマップ */
	public ActionMenuBar(Decorations parent, ActionMap map) {
		super(parent, map);
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param xml メニュー定義のXML
	 * @param map アクションマップ */
	public ActionMenuBar(Decorations parent, String xml, ActionMap map) {
		super(parent, xml, map);
	}
	
	/** コンストラクタ<br>
	 * 指定したクラスと同一のディレクトリにある[xmlname].MainMenu.xmlを読み込む(拡張子は.xml固定となります)
	 * @param parent 親
	 * @param clazz クラス
	 * @param map アクションマップ */
	public ActionMenuBar(Decorations parent, Class clazz, ActionMap map) {
		// For example, class a.b.Main gives "/a/b/Main.MainMenu.xml". The leading '/' makes init
		// load it as a classpath resource.
		this(parent, '/' + clazz.getName().replace('.', '/') + ".MainMenu.xml", map);
	}
	
	/**
	 * SWT.BAR creates a menu bar, which Shell.setMenuBar accepts. This runs from the superclass
	 * constructor, so it must stay constant.
	 */
	protected int style() {
		return SWT.BAR;
	}
	
}
