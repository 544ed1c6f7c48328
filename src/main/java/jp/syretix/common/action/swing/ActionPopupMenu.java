/*
 * Builds a JPopupMenu from an XML menu description and an ActionMap: a leading '/' means a
 * classpath resource, anything else is XML text. Top-level entries become separators for
 * unresolved classes, items for leaves and JMenus for entries with children; nested entries follow
 * the same three cases in initMenu. Each component is bound through IAction.set. Only setMap
 * rebuilds; setXML alone leaves the popup as it was.
 */
package jp.syretix.common.action.swing;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.xml.dom.DocumentUtil;
import jp.syretix.common.xml.dom.ElementUtil;
import jp.syretix.common.xml.dom.NodeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>タイトル:ActionPopupMenu</p>
 * <p>説明二:動作ポップアップメニュークラス</p>
 */
public class ActionPopupMenu extends JPopupMenu {
    
    protected static final String RESOURCE_KEY = "/resourcebundle/";
    
    /**
     * Resource path starting with '/' or XML text; while null, init leaves the popup empty.
     */
    private String FXML = null;
    
    private ActionMap FMap = null;
    
    
    /**
     * コンストラクタ
     *
     */
    public ActionPopupMenu() {
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionPopupMenu(final String pXML) {
        this(pXML, null);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionPopupMenu(final ActionMap pMap) {
        this((String)null, pMap);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionPopupMenu(final String pXML, final ActionMap pMap) {
        this();
        setXML(pXML);
        setMap(pMap);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionPopupMenu(final Class pClass, final ActionMap pMap) {
        // Resource from the class name: a.b.ListPanel gives "/a/b/ListPanel.PopupMenu.xml".
        this('/' + pClass.getName().replace('.', '/') + ".PopupMenu.xml", pMap);
    }
    
    /**
     * 初期化処理
     */
    public void init() {
        // Empties the popup first, so repeated init calls replace its entries.
        destory();
        
        // Either value missing gives an empty popup, as after the single-argument constructors.
        if (getXML() == null || getMap() == null) {
            return;
        }
        
        // Parse or lookup failures, including an empty XML string, are printed and leave a partly
        // built popup.
        try {
            Document document = null;
            // A leading '/' selects getResourceAsStream; other strings go to DocumentUtil.parse as
            // XML text.
            if (getXML().charAt(0) == '/') {
                document = DocumentUtil.parse(getClass().getResourceAsStream(getXML()));
            } else {
                document = DocumentUtil.parse(getXML());
            }
            
            // 無効な改行の削除
            NodeUtil.removeIndent(document);
            
            final Element[] elements = ElementUtil.getElements(document.getDocumentElement(), "menu");
            if (elements != null) {
                for (int i = 0; i < elements.length; i++) {
                    final jp.syretix.common.action.IAction action = getMap().getAction(elements[i].getAttribute("class"));
                    // A class the map does not resolve yields a separator even at the top level of
                    // the popup.
                    if (action == null) {
                        addSeparator();
                    } else if (action instanceof IAction && !elements[i].hasChildNodes()) {
                        // A leaf at the top becomes an item, as it does in initMenu.
                        final JMenuItem item = new JMenuItem();
                        ((IAction)action).set(item);
                        add(item);
                    } else if (action instanceof IAction) {
                        // Top-level entries with child nodes, text included by DOM hasChildNodes,
                        // open a submenu filled by initMenu.
                        final JMenu menu = new JMenu();
                        ((IAction)action).set(menu);
                        add(menu);
                        
                        initMenu(elements[i], menu);
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 初期化処理
     */
    protected void initMenu(final Element element, final JMenu menu) {
        // Recursive: each nesting level adds separators for unresolved classes, submenus for
        // entries with child nodes and items for the rest; actions outside this package's IAction
        // are skipped.
        final Element[] elements = ElementUtil.getElements(element, "menu");
        if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                final jp.syretix.common.action.IAction action = getMap().getAction(elements[i].getAttribute("class"));
                if (action == null) {
                    menu.addSeparator();
                } else if (action instanceof IAction) {
                    if (elements[i].hasChildNodes()) {
                        final JMenu submenu = new JMenu();
                        ((IAction)action).set(submenu);
                        menu.add(submenu);
                        
                        initMenu(elements[i], submenu);
                    } else {
                        final JMenuItem item = new JMenuItem();
                        ((IAction)action).set(item);
                        menu.add(item);
                    }
                }
            }
        }
    }
    
    /**
     * Removes every entry via Container.removeAll.
     */
    public void destory() {
        removeAll();
    }
    
    /**
     * XMLの設定
     */
    public void setXML(final String pXML) {
        // Only stores the value; the popup is rebuilt when init or setMap runs next.
        FXML = pXML;
    }
    
    public String getXML() {
        return FXML;
    }
    
    /**
     * Mapの設定
     */
    public void setMap(final ActionMap pMap) {
        // Setting the map rebuilds the popup at once from the current XML, as in ActionMenuBar.
        FMap = pMap;
        init();
    }
    
    public ActionMap getMap() {
        return FMap;
    }
}
