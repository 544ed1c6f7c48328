package jp.syretix.common.action.swt;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Widget;

/**
 * <p>タイトル: IActionクラス</p>
 */
public interface IAction extends jp.syretix.common.action.IAction,
                                 SelectionListener
{
  public void set(Widget target);
  /**
   * ActionToolBar calls this with isMnemonic false for each push item.
   */
  public void set(Widget target, boolean isMnemonic);
}
