package jp.syretix.common.action.swt;

import jp.syretix.common.action.ActionMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Decorations;

/**
 * <p>タイトル: ActionPopupMenuクラス</p>
 */
public class ActionPopupMenu extends AbstractActionMenu
{
  /** コンストラクタです。
   * @param parent 親
   */
  public ActionPopupMenu(Decorations parent)
  {
    super(parent);
  }

  /** コンストラクタです。
   * @param parent 親
   */
  public ActionPopupMenu(Decorations parent, ActionMap map)
  {
    super(parent, map);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param xml XML
   */
  public ActionPopupMenu(Decorations parent, String xml)
  {
    super(parent, xml);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param xml XML
   */
  public ActionPopupMenu(Decorations parent, String xml, ActionMap map)
  {
    super(parent, xml, map);
  }

  /** コンストラクタです。
   * @param parent 親
   * @param cls クラス
   */
  public ActionPopupMenu(Decorations parent, Class cls, ActionMap map)
  {
    // Builds an absolute classpath resource name from the class. For example, class a.b.Foo gives
    // "/a/b/Foo.PopupMenu.xml".
    this(parent,
         new StringBuffer().append('/').
             append(cls.getName().replace('.', '/')).
             append(".PopupMenu.xml").toString(),
         map);
  }

  /** スタイルを取得します。
   * @return スタイル
   */
  protected int style()
  {
    // SWT.POP_UP makes this a popup menu rather than a menu bar.
    return SWT.POP_UP;
  }
}
