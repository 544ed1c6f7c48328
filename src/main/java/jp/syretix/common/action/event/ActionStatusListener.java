/*
 * Listener whose single callback, status, is passed the action concerned.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.IAction;

/**
 * <p>タイトル:ActionStatusListener</p>
 * <p>説明二:動作に応じたステータスイベントListenerクラス</p>
 */
public interface ActionStatusListener extends ActionListener {
    
    public void status(IAction pAction);
}
