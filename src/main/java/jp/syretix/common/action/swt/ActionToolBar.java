package jp.syretix.common.action.swt;

import java.io.InputStream;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.xml.dom.DocumentUtil;
import jp.syretix.common.xml.dom.ElementUtil;
import jp.syretix.common.xml.dom.NodeUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>タイトル: ActionToolBarクラス</p>
 */
public class ActionToolBar
{
  /** リソースキーです。 */
  protected final static String RESOURCE_KEY = "/resourcebundle/";

  /** スタイルです。 */
  public final static int STYLE_ICON_TEXT = 0;
  /** スタイルです。 */
  public final static int STYLE_ICON = 1;
  /** スタイルです。 */
  public final static int STYLE_TEXT = 2;

  /** XMLです。 */
  private String FXML = null;
  /** ActionMapです。 */
  private ActionMap FMap = null;
  /** スタイルです。 */
  private int FStyle = STYLE_ICON;

  /** ツールバーです。 */
  private final ToolBar FToolBar;

  /** コンストラクタです。
   * @param parent 親
   */
  public ActionToolBar(Decorations parent)
  {
    super();
    // The toolbar is created once here and kept for the object's life; init() adds items to it but
    // never replaces it.
    this.FToolBar = new ToolBar(parent, SWT.FLAT);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param xml XML
   */
  public ActionToolBar(Decorations parent, String xml)
  {
    this(parent, xml, null);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param map ActionMap
   */
  public ActionToolBar(Decorations parent, ActionMap map)
  {
    this(parent, (String) null, map);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param xml XML
   * @param map ActionMap
   */
  public ActionToolBar(Decorations parent, String xml, ActionMap map)
  {
    this(parent);
    this.init(xml, map);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param cls クラス
   * @param map ActionMap
   */
  public ActionToolBar(Decorations parent, Class cls, ActionMap map)
  {
    this(parent);
    // For example, class a.b.Foo reads the resource "/a/b/Foo.ToolBar.xml".
    this.init(new StringBuffer().append('/').
             append(cls.getName().replace('.', '/')).append(".ToolBar.xml").toString(),
              map);
  }

  /** 初期化します。
   * @param xml XML
   * @param map ActionMap
   */
  public void init(String xml, ActionMap map)
  {
    this.setXML(xml);
    this.setMap(map);

    this.init();
  }

  /** 初期化します。
   * @param cls クラス
   * @param map ActionMap
   */
  public void init(Class cls, ActionMap map)
  {
    this.init(new StringBuffer().append('/').
             append(cls.getName().replace('.', '/')).append(".ToolBar.xml").toString(),
              map);
  }

  /** 初期化します。 */
  public void init()
  {
    this.destory();

    // Both the XML and the map are needed; if either is null, no items are built.
    if (this.getXML() == null || this.getMap() == null) return;
    // Any exception, including an empty XML string or bad XML, ends building and is printed;
    // items already added stay on the toolbar.
    try
    {
      Document doc = null;
      // A leading '/' means an absolute classpath resource name; anything else is parsed as the
      // XML text itself.
      if (this.getXML().charAt(0) == '/')
      {
        InputStream xis = this.getClass().getResourceAsStream(this.getXML());
        try
        {
          doc = DocumentUtil.parse(xis);
        }
        finally
        {
          try {
            xis.close();
          } catch (Exception e) {}
        }
      }
      else
      {
        doc = DocumentUtil.parse(this.getXML());
      }
      NodeUtil.removeIndent(doc);

      Element[] elms = ElementUtil.getElements(doc.getDocumentElement(),
                                               "button");
      if (elms != null)
      {
        for (int i = 0; i < elms.length; i++)
        {
          jp.syretix.common.action.IAction action = this.getMap().getAction(elms[i].getAttribute("class"));
          // A button whose class has no action in the map becomes a separator.
          if (action == null)
          {
            new ToolItem(this.getToolBar(), SWT.SEPARATOR);
          }
          else
          {
            // Actions that do not implement the SWT IAction get no item at all.
            if (action instanceof jp.syretix.common.action.swt.IAction)
            {
              ToolItem item = new ToolItem(this.getToolBar(), SWT.PUSH);
              // The style constant is attached before set(), so it is already on the item when the
              // action fills it in.
              item.setData("toolbar.style", new Integer(this.getStyle()));
              ((jp.syretix.common.action.swt.IAction)action).set(item, false);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /** 破棄します。 */
  public void destory()
  {
  }

  /** ツールバーを取得します。
   * @return ツールバー
   */
  public ToolBar getToolBar()
  {
    return this.FToolBar;
  }

  /** XMLを設定します。
   * @param xml XML
   */
  public void setXML(String xml)
  {
    this.FXML = xml;
  }

  /** XMLを取得します。
   * @return XML
   */
  public String getXML()
  {
    return this.FXML;
  }

  /** ActionMapを設定します。
   * @param map ActionMap
   */
  public void setMap(ActionMap map)
  {
    this.FMap = map;
  }

  /** ActionMapを取得します。
   * @return ActionMap
   */
  public ActionMap getMap()
  {
    return this.FMap;
  }

  /** スタイルを設定します。
   * @param style スタイル
   */
  public void setStyle(int style)
  {
    this.FStyle = style;
  }

  /** スタイルを取得します。
   * @return スタイル
   */
  public int getStyle()
  {
    return this.FStyle;
  }
}
