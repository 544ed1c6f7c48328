/*
 * Empty ActionStatusListener: status ignores the action unless a subclass overrides it.
 */
package jp.syretix.common.action.event;

import jp.syretix.common.action.IAction;

/**
 * <p>タイトル:ActionStatusAdapter</p>
 * <p>説明二:動作に応じたStatusイベントAdapterクラス</p>
 */
public class ActionStatusAdapter implements ActionStatusListener {
    
    /**
     * コンストラクタ
     */
    public ActionStatusAdapter() {
    }
    
    
    public void status(final IAction pAction) {
    }
}
