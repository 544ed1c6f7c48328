/*
 * Listener told about failures of an action: each callback receives the action and the exception,
 * split by kind into general, runtime and ActionException cases.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IAction;

/**
 * <p>タイトル:ActionExceptionListener</p>
 * <p>説明二:動作に応じた例外イベントListenerクラス</p>
 */
public interface ActionExceptionListener extends ActionListener {
    
    public void throwException(IAction pAction, Exception pE);
    
    public void throwRuntimeException(IAction pAction, RuntimeException pE);
    
    public void throwActionException(IAction pAction, ActionException pE);
}
