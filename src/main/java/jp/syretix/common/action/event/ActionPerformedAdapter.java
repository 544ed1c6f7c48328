/*
 * Implements ActionPerformedListener with no behaviour, so subclasses override only the step they
 * need.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IAction;
import jp.syretix.common.action.IActionEvent;

/**
 * <p>タイトル:ActionPerformedAdapter</p>
 * <p>説明二:動作に応じたアクションイベントAdapterクラス</p>
 */
public class ActionPerformedAdapter implements ActionPerformedListener {
    
    /**
     * コンストラクタ
     */
    public ActionPerformedAdapter() {
    }
    
    
    /**
     * Always returns false and never throws.
     */
    public boolean actionPrepare(final IAction pAction, final IActionEvent pActionEvent, final Object pComponent) throws ActionException {
        return false;
    }
    
    /**
     * Empty body; pComponent and the event are not used.
     */
    public void actionPerformed(final IAction pAction, final IActionEvent pActionEvent, final Object pComponent) throws ActionException {
    }
}
