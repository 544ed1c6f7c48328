package jp.syretix.common.action.event;

import java.util.EventListener;

/**
 * <p>タイトル:ActionListener</p>
 * <p>説明二:動作イベントListenerベースクラス</p>
 */
public interface ActionListener extends EventListener {
}
