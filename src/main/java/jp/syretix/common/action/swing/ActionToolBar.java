package jp.syretix.common.action.swing;

import java.io.InputStream;

import javax.swing.JToolBar;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.xml.dom.DocumentUtil;
import jp.syretix.common.xml.dom.ElementUtil;
import jp.syretix.common.xml.dom.NodeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** ツールバー */
public class ActionToolBar extends JToolBar {
	/** リソースキー */
	protected static final String RESOURCE_KEY = "/resourcebundle/";
	/** 表示スタイル(アイコン) */
	public static final int STYLE_ICON = 0;
	/** 表示スタイル(アイコン/テキスト) */
	public static final int STYLE_ICON_TEXT = 1;
	/** 表示スタイル(テキスト) */
	public static final int STYLE_TEXT = 2;
	private String FXML = null;
	private ActionMap FMap = null;
	private int FStyle = STYLE_ICON;
	
	/** コンストラクタ */
	public ActionToolBar() {
		this.setRollover(true);
	}
	
	/** コンストラクタ
	 * @param xml メニュー定義のXML */
	public ActionToolBar(String xml) {
		this(xml, null);
	}
	
	/** コンストラクタ
	 * @param map アクションマップ */
	public ActionToolBar(ActionMap map) {
		this((String)null, map);
	}
	
	/** コンストラクタ
	 * @param xml メニュー定義のXML
	 * @param map アクションマップ */
	public ActionToolBar(String xml, ActionMap map) {
		// setMap calls init, so the XML has to be set before the map. Passing both builds the bar
		// at once.
		this();
		this.setXML(xml);
		this.setMap(map);
	}
	
	/** コンストラクタ<br>
	 * 指定したクラスと同一のディレクトリにある[xmlname].ToolBar.xmlを読み込む(拡張子は.xml固定となります)
	 * @param clazz クラス
	 * @param map アクションマップ */
	public ActionToolBar(Class clazz, ActionMap map) {
		// For example, class a.b.Main gives "/a/b/Main.ToolBar.xml". The leading '/' makes init
		// load it as a classpath resource.
		this('/' + clazz.getName().replace('.', '/') + ".ToolBar.xml", map);
	}
	
	/** 初期化 */
	public void init() {
		// Existing buttons are removed first, so repeated calls never stack buttons. Without both
		// XML and map, the bar stays empty.
		this.destory();
		if ((this.getXML() == null) || (this.getMap() == null)) {
			return;
		}
		try {
			Document document = null;
			// A leading '/' means a classpath resource. Any other string is handed to
			// DocumentUtil.parse as it is. Any failure is printed and leaves the bar partly built or
			// empty.
			if (this.getXML().charAt(0) == '/') {
				InputStream in = this.getClass().getResourceAsStream(this.getXML());
				try {
					document = DocumentUtil.parse(in);
				} finally {
					try {
						in.close();
					} catch (Exception e) {
						// 無視
					}
				}
			} else {
				document = DocumentUtil.parse(this.getXML());
			}
			NodeUtil.removeIndent(document);
			Element[] buttons = ElementUtil.getElements(document.getDocumentElement(), "button");
			if (buttons != null) {
				for (int i=0; i<buttons.length; i++) {
					jp.syretix.common.action.IAction action = this.getMap().getAction(buttons[i].getAttribute("class"));
					// A class attribute with no action in the map becomes a separator. Only Swing
					// actions become buttons; other action types are skipped.
					if (action == null) {
						this.addSeparator();
					} else if (action instanceof IAction) {
						ToolButton button = new ToolButton();
						((IAction)action).set(button, false);
						this.add(button);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 廃棄 */
	public void destory() {
		this.removeAll();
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
	
	/** 表示スタイルを設定する(デフォルト:STYLE_ICON)
	 * @param style STYLE_ICON/STYLE_ICON_TEXT/STYLE_TEXT */
	public void setStyle(int style) {
		// Nothing is rebuilt here. Buttons read this value from their parent every time their text
		// or icons are queried.
		this.FStyle = style;
	}
	
	/** @return 表示スタイル */
	public int getStyle() {
		return this.FStyle;
	}
	
}
