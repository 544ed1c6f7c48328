package jp.syretix.common.action.swt;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.xml.dom.DocumentUtil;
import jp.syretix.common.xml.dom.ElementUtil;
import jp.syretix.common.xml.dom.NodeUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** メニュー */
public abstract class AbstractActionMenu {
	/** リソースキー */
	protected static final String RESOURCE_KEY = "/resourcebundle/";
	private String FXML = null;
	private ActionMap FMap = null;
	/** メニュー */
	private final Menu FMenu;
	
	/** コンストラクタ
	 * @param parent 親 */
	public AbstractActionMenu(Decorations parent) {
		// style() runs inside the superclass constructor, before subclass fields are set.
		// Overrides must not depend on instance state.
		this.FMenu = new Menu(parent, this.style());
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param xml メニュー定義のXML */
	public AbstractActionMenu(Decorations parent, String xml) {
		this(parent, xml, null);
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param map アクションマップ */
	public AbstractActionMenu(Decorations parent, ActionMap map) {
		this(parent, (String)null, map);
	}
	
	/** コンストラクタ
	 * @param parent 親
	 * @param xml メニュー定義のXML
	 * @param map アクションマップ */
	public AbstractActionMenu(Decorations parent, String xml, ActionMap map) {
		this(parent);
		this.setXML(xml);
		// setMap calls init, so the XML has to be set first.
		this.setMap(map);
	}
	
	/** 初期化する */
	public void init() {
		// destory does nothing in this class. Repeated init calls append items to the same menu
		// unless a subclass clears it.
		this.destory();
		if ((this.getXML() == null) || (this.getMap() == null)) {
			return;
		}
		try {
			Document document = null;
			// A leading '/' means a classpath resource. Any other string is parsed as it is. Any
			// failure is printed and leaves the menu partly built.
			if (this.getXML().charAt(0) == '/') {
				document = DocumentUtil.parse(this.getClass().getResourceAsStream(this.getXML()));
			} else {
				document = DocumentUtil.parse(this.getXML());
			}
			NodeUtil.removeIndent(document);
			this.initMenu(document.getDocumentElement(), this.getMenu());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** メニューを初期化する
	 * @param parent 親ノード
	 * @param menu 親メニュー */
	protected void initMenu(Element parent, Menu menu) {
		Element[] menues = ElementUtil.getElements(parent, "menu");
		if (menues != null) {
			for (int i=0; i<menues.length; i++) {
				jp.syretix.common.action.IAction action = this.getMap().getAction(menues[i].getAttribute("class"));
				// A class attribute with no action in the map becomes a separator.
				if (action == null) {
					new MenuItem(menu, SWT.SEPARATOR);
					continue;
				}
				// Any child node makes a cascade item, whose submenu is filled recursively from
				// that element.
				if (menues[i].hasChildNodes()) {
					MenuItem item = new MenuItem(menu, SWT.CASCADE);
					item.setText(action.getText());
					((IAction)action).set(item);
					Menu submenu = new Menu(item);
					item.setMenu(submenu);
					this.initMenu(menues[i], submenu);
				} else {
					MenuItem item = new MenuItem(menu, SWT.PUSH);
					item.setText(action.getText());
					((IAction)action).set(item);
				}
			}
		}
	}
	
	/** 廃棄 */
	public void destory() {
	}
	
	/** スタイルを定義する
	 * @return スタイル */
	protected abstract int style();
	
	/** @return メニュー */
	public Menu getMenu() {
		return this.FMenu;
	}
	
	/** XMLを設定する
	 * @param xml XML */
	public void setXML(String xml) {
		this.FXML = xml;
	}
	
	/** @return XML */
	public String getXML() {
		return this.FXML;
	}
	
	/** アクションマップを設定する
	 * @param map アクションマップ */
	public void setMap(ActionMap map) {
		this.FMap = map;
		this.init();
	}
	
	/** @return アクションマップ */
	public ActionMap getMap() {
		return this.FMap;
	}
	
}
