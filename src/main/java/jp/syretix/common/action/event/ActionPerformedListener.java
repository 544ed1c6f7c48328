/*
 * Listener called with an action, its event and a related component object: actionPrepare answers
 * a boolean, actionPerformed returns nothing, and either may throw ActionException.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IAction;
import jp.syretix.common.action.IActionEvent;

/**
 * <p>タイトル:ActionPerformedListener</p>
 * <p>説明二:動作に応じたアクションイベントListenerクラス</p>
 */
public interface ActionPerformedListener extends ActionListener {
    
    public boolean actionPrepare(IAction pAction, IActionEvent pEvent, Object pComponent) throws ActionException;
    
    public void actionPerformed(IAction pAction, IActionEvent pEvent, Object pComponent) throws ActionException;
}
