/*
 * Builds a Swing menu bar from an XML menu description and an ActionMap. The XML string is a
 * classpath resource path when it starts with '/', otherwise XML text itself. Each top-level menu
 * element whose class attribute names a Swing action becomes a JMenu; inside, elements with
 * children become submenus, others menu items, and unresolved classes separators. Every component
 * is bound to its action via IAction.set. setMap rebuilds at once while setXML does not, so set
 * the XML before the map or call init afterwards.
 */
package jp.syretix.common.action.swing;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.xml.dom.DocumentUtil;
import jp.syretix.common.xml.dom.ElementUtil;
import jp.syretix.common.xml.dom.NodeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>タイトル:ActionMenuBar</p>
 * <p>説明二:動作メニューバークラス</p>
 */
public class ActionMenuBar extends JMenuBar {
    
    protected static final String RESOURCE_KEY = "/resourcebundle/";
    
    /**
     * Either a resource path starting with '/' or literal XML text; null leaves the bar empty.
     */
    private String FXML = null;
    
    private ActionMap FMap = null;
    
    
    /**
     * コンストラクタ
     *
     */
    public ActionMenuBar() {
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionMenuBar(final String pXML) {
        this(pXML, null);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionMenuBar(final ActionMap pMap) {
        this((String)null, pMap);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionMenuBar(final String pXML, final ActionMap pMap) {
        this();
        setXML(pXML);
        setMap(pMap);
    }
    
    /**
     * コンストラクタ
     *
     */
    public ActionMenuBar(final Class pClass, final ActionMap pMap) {
        // Derives the resource from the class name: a.b.MainFrame gives
        // "/a/b/MainFrame.MainMenu.xml", read from the classpath root because it begins with '/'.
        this('/' + pClass.getName().replace('.', '/') + ".MainMenu.xml", pMap);
    }
    
    /**
     * 初期化処理
     */
    public void init() {
        // Clearing first lets init run repeatedly, from setMap and from the frames, without
        // duplicating menus.
        destory();
        
        // The no-argument and single-argument constructors reach here with one field null, giving
        // an empty bar.
        if (getXML() == null || getMap() == null) {
            return;
        }
        
        // Any failure, including an empty XML string at charAt(0), is printed, and the bar keeps
        // whatever was added before the failure.
        try {
            Document document = null;
            // A leading '/' selects getResourceAsStream; a string such as "<menubar>...</menubar>"
            // is parsed as XML text.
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
                    // At the top level a class the map does not resolve, or one mapped to an
                    // action outside this package's IAction, is skipped without a separator, and
                    // each match becomes a JMenu even with no children.
                    final jp.syretix.common.action.IAction action = getMap().getAction(elements[i].getAttribute("class"));
                    if (action instanceof IAction) {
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
        // Recurses per nesting level: a null lookup adds a separator, an element with child nodes
        // becomes a submenu built the same way, and any other becomes a JMenuItem.
        final Element[] elements = ElementUtil.getElements(element, "menu");
        if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                final jp.syretix.common.action.IAction action = getMap().getAction(elements[i].getAttribute("class"));
                if (action == null) {
                    menu.addSeparator();
                } else if (action instanceof IAction) {
                    // hasChildNodes counts text and comment nodes as well as elements, so any
                    // child content makes this a submenu.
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
     * Container.removeAll drops every menu, leaving the bar empty.
     */
    public void destory() {
        removeAll();
    }
    
    /**
     * XMLをセット
     */
    public void setXML(final String pXML) {
        FXML = pXML;
    }
    
    public String getXML() {
        return FXML;
    }
    
    /**
     * マップをセット
     */
    public void setMap(final ActionMap pMap) {
        // Assigning the map rebuilds immediately from the current FXML; passing null empties the
        // bar.
        FMap = pMap;
        init();
    }
    
    public ActionMap getMap() {
        return FMap;
    }
}
