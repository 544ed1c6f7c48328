/*
 * Implements the three exception callbacks of ActionExceptionListener with empty bodies, so a
 * subclass overrides only the kinds of exception it cares about.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IAction;

/**
 * <p>タイトル:ActionExceptionAdapter</p>
 * <p>説明二:動作に応じた例外イベントAdapterクラス</p>
 */
public class ActionExceptionAdapter implements ActionExceptionListener {
    
    /**
     * コンストラクタ
     */
    public ActionExceptionAdapter() {
    }
    
    
    /**
     * Does nothing, so the exception is dropped unless a subclass overrides this.
     */
    public void throwException(final IAction pAction, final Exception pE) {
    }
    
    public void throwRuntimeException(final IAction pAction, final RuntimeException pE) {
    }
    
    public void throwActionException(final IAction pAction, final ActionException pE) {
    }
}
