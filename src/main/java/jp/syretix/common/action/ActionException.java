package jp.syretix.common.action;

/**
 * <p>タイトル:ActionException</p>
 * <p>説明二:動作例外クラス</p>
 */
public class ActionException extends RuntimeException {
    
    /**
     * コンストラクタ
     * @param pMessage メッセージ
     */
    public ActionException(final String pMessage) {
        super(pMessage);
    }
}
